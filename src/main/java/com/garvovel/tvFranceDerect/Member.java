package com.garvovel.tvFranceDerect;

/**
 * What MainActivity3 stores under the database node "email": the database keeps it by its getters.
 */
public class Member {
    private String email;

    public Member() {
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}

// Stand-in for Firebase's Realtime Database client and server, which can't be had here: the memory
// tree never cancels a listener, so no error is ever made.
package com.google.firebase.database;

public class DatabaseError {
}

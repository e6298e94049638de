// Stand-in for Facebook Audience Network's banner view, an ad service not served here: the app only
// declares fields of this type.
package com.facebook.ads;

public class AdView {
}

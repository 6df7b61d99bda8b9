// Stand-in for the Facebook Audience Network SDK: no ad service is reached. See README.
package com.facebook.ads;

public interface Ad {
}

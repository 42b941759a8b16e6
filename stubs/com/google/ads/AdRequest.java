/*
 * Stand-in for the AdMob ad service's AdRequest (a service, not rebuilt): asks for an ad.
 */
package com.google.ads;

public class AdRequest {
}

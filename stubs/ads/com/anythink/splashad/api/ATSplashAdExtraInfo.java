// Stand-in for the TopOn (com.anythink) ad SDK (not served): extra info handed over with a splash dismiss.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}

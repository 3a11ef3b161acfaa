package com.belleren.user;

/**
 * The player that "log" = "en2" opens: it plays the "url" extra under the "lksd1" title, which is
 * what PlayerActivity does for a channel that hands on no request headers and no DRM.
 */
public class PlayActivity extends PlayerActivity {
}

package com.miritro.tvgoplus3;

/** Player screen for MMS channels (action VIMEO): the same player as MediaPlayerView. */
public class VideoViewDemo extends MediaPlayerView {
}

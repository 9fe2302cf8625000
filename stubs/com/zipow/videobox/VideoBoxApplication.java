// Stand-in for the meeting SDK's host application object.
package com.zipow.videobox;

public class VideoBoxApplication {
    private static final VideoBoxApplication instance = new VideoBoxApplication();

    public static VideoBoxApplication getInstance() {
        return instance;
    }
}

package com.brarelia.sneaky.activity.video;

import com.brarelia.sneaky.activity.Call.Call_Waiting;

/**
 * Video-call waiting screen opened from the home and chat screens. It rings, shows the hero and
 * the banner, and accepts or refuses exactly as Call_Waiting does.
 */
public class Video_Waiting extends Call_Waiting {
}

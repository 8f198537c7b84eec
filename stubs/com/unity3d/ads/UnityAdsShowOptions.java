package com.unity3d.ads;

/**
 * Stand-in for the Unity Ads SDK: options of a show, none here.
 */
public class UnityAdsShowOptions {
}

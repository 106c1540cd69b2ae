/*
 * Gson target for the ad services JSON: an orientation string and a Config holding four ad slot
 * ids. Field names must equal the JSON keys, so the snake_case names have to stay as written. A
 * missing key leaves its field null, and JSON without config makes getConfig return null.
 */
package com.seldavik.sdk;

/**
 * 广告服务配置，如 {"orientation":"portrait","config":{"banner_id":"...", ...}}
 */
public class XJGServicesParam {

    private String orientation;
    private Config config;

    public String getOrientation() {
        return orientation;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        private String banner_id;
        private String interstitial_id;
        private String interstitial_video_id;
        private String reward_video_id;

        public String getBanner_id() {
            return banner_id;
        }

        public String getInterstitial_id() {
            return interstitial_id;
        }

        public String getInterstitial_video_id() {
            return interstitial_video_id;
        }

        public String getReward_video_id() {
            return reward_video_id;
        }
    }
}

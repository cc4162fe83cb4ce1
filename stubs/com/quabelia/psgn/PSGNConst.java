// Stand-in for the publisher SDK's names of properties, actions and result keys (the SDK can't be
// had): only the ones the Unity adapter uses.
package com.quabelia.psgn;

public final class PSGNConst {
    public static final String PROPERTY_TEST_MODE = "test_mode";
    public static final String PROPERTY_PLAY_MARKET_PUB_KEY = "play_market_pub_key";
    public static final String PROPERTY_ICON_GRAVITY = "icon_gravity";
    public static final String PROPERTY_ICON = "icon";
    public static final String PROPERTY_VALUE_ICON_SHOW = "show";
    public static final String PROPERTY_SECRET_KEY = "secret_key";

    public static final String PSGN_SHOW_ICON = "PSGN_SHOW_ICON";
    public static final String PSGN_HIDE_ICON = "PSGN_HIDE_ICON";
    public static final String PSGN_GET_LEADERBOARD_DATA = "PSGN_GET_LEADERBOARD_DATA";
    public static final String PSGN_GET_IAP_DETAILS = "PSGN_GET_IAP_DETAILS";
    public static final String PSGN_PLAYER = "PSGN_PLAYER";
    public static final String PSGN_FRIENDS = "PSGN_FRIENDS";

    public static final String HASH_VALUES_LEADERBOARD_ID = "leaderboard_id";
    public static final String HASH_VALUES_LEADERBOARDS = "leaderboards";
    public static final String HASH_VALUES_IAP_DETAILS = "iap_details";
    public static final String HASH_VALUES_PLAYER_DATA = "player_data";
    public static final String HASH_VALUES_FRIEND_DATA = "friend_data";
    public static final String DATA_PLAYER_ID = "player_id";
}

/*
 * Bridges a Unity game to the PSGN Android SDK: Unity calls the public methods here, which forward
 * to PSGN or ExpansionUtils, and outcomes come back as UnitySendMessage calls to the GameObject
 * named at construction. Messages can only carry strings, so result objects are parked in a locked
 * id-keyed map by storeResult, and each message carries the id, usually followed by a space and
 * the caller's task id. Unity then pulls the data through the getResult*, getReceivedExpansion*
 * and getExpansion* accessors and frees the entry with clearResult. The constructor must run
 * first: it registers this object as the billing listener, copies manifest meta-data into PSGN
 * properties, installs the user and dialog handlers and starts PSGN.init. Expansions returned by
 * lookups are also merged into a cached list that findExpansion searches as a fallback.
 */
package com.quabelia.psgn.unityadapter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import com.quabelia.psgn.PSGN;
import com.quabelia.psgn.PSGNBillingInterface;
import com.quabelia.psgn.PSGNConst;
import com.quabelia.psgn.PSGNHandler;
import com.quabelia.psgn.expansion.ExpansionReceiver;
import com.quabelia.psgn.expansion.ExpansionUtils;
import com.quabelia.psgn.expansion.PSGNExpansion;
import com.quabelia.psgn.expansion.URLDownloader;
import com.quabelia.psgn.expansion.Usage;
import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor passes this object to PSGN.setBilling, so purchase outcomes arrive at onSuccess,
 * onFail, onCancel and onRestore and are relayed to Unity like any other result.
 */
public class UnityAdapter implements PSGNBillingInterface
{
    /**
     * Log tag for LogD; it is only used when verbose logging is on.
     */
    static final String TAG = "QuabeLiaAndroidCallbacks";
    /**
     * Starts true and is only reassigned from the DEBUG meta-data inside the constructor, so the
     * getMetaData("DEBUG") lookup itself is logged whatever the setting turns out to be.
     */
    private boolean _verbose = true;
    
    /**
     * Target GameObject for every UnitySendMessage in this class; the callback op strings are the
     * method names invoked on it.
     */
    private String _callbackObjName;
    /**
     * Last id handed out by storeResult. Ids start at 1, so the -1 sent for a null result never
     * names a stored entry. Read and written only under _messageLock.
     */
    private int _messageCounter = 0;
    private final Object _messageLock = new Object();
    /**
     * Holds each reported result until Unity calls clearResult. Nothing else removes entries, so
     * ids that Unity never clears stay in memory.
     */
    private final HashMap<Long, Object> _resultMap = new HashMap<Long, Object>();
    
    //expansions
    private ArrayList<PSGNExpansion> _knownServerExpansions = new ArrayList<PSGNExpansion>();;

    /**
     * The parameter shadows the TAG field. Output is dropped unless _verbose is set.
     */
    private void LogD(String TAG, String message){
        if(_verbose)
            Log.d(TAG, message);
    }

    /**
     * Registration happens before PSGN.init, so billing, user and dialog events raised during
     * initialisation already reach Unity. UnityPlayer.currentActivity must be set when this runs,
     * because every PSGN call here uses it.
     */
    public UnityAdapter(String callbackObjName)
    {
        _callbackObjName = callbackObjName;
        PSGN.setBilling(this);

        
        // getMetaData returns "" rather than null, so equals cannot throw. Only the exact text "1"
        // turns verbose mode on; "true" or "0" leave it off.
        String debug = getMetaData("DEBUG");
        _verbose = debug.equals("1");
        if(_verbose)
        {
            // The GXDEBUG, platform_id and test-mode properties are only set in verbose mode.
            // Otherwise test mode is explicitly cleared with null.
            PSGN.setProperty("GXDEBUG", debug, UnityPlayer.currentActivity);
            PSGN.setProperty("platform_id", getMetaData("PLATFORM_ID"), UnityPlayer.currentActivity);
            PSGN.setProperty(PSGNConst.PROPERTY_TEST_MODE,  "1", UnityPlayer.currentActivity);
        }
        else
        {
            PSGN.setProperty(PSGNConst.PROPERTY_TEST_MODE,  null, UnityPlayer.currentActivity);
        }

        // These keys are forwarded even when absent from the manifest, in which case PSGN receives
        // "".
        PSGN.setProperty(PSGNConst.PROPERTY_PLAY_MARKET_PUB_KEY,  getMetaData("MARKET_PUB_KEY"), UnityPlayer.currentActivity);
        PSGN.setProperty(PSGNConst.PROPERTY_ICON_GRAVITY,  getMetaData("GRAVITY"), UnityPlayer.currentActivity);

        // The icon is shown from the start; showIcon can hide it later.
        PSGN.setProperty(PSGNConst.PROPERTY_ICON, PSGNConst.PROPERTY_VALUE_ICON_SHOW, UnityPlayer.currentActivity  );
        PSGN.setProperty(PSGNConst.PROPERTY_SECRET_KEY, getMetaData("SECRET_KEY"), UnityPlayer.currentActivity  );

        PSGN.setUserChangeHandler(new PSGNHandler(){

            @Override
            public void onComplete(HashMap<String, Object> values) {
                reportResult("onUserChanged", values);
            }

            @Override
            public void onFail(HashMap<String, Object> values) {
                reportResult("onUserChangedError", values);
            }
        });

        PSGN.setDialogClosedHandler(new PSGNHandler(){

            @Override
            public void onComplete(HashMap<String, Object> values) {
                reportResult("onDialogClosed", values);
            }

            @Override
            public void onFail(HashMap<String, Object> values) {
                reportResult("onDialogClosedError", values);
            }
        });

        PSGN.setDialogOpenedHandler(new PSGNHandler(){

            @Override
            public void onComplete(HashMap<String, Object> values) {
                reportResult("onDialogOpened", values);
            }

            @Override
            public void onFail(HashMap<String, Object> values) {
                reportResult("onDialogOpenedError", values);
            }
        });

        // The launch intent is handed over before init. The queued launch action is only run once
        // init completes.
        PSGN.setLaunchIntent(UnityPlayer.currentActivity.getIntent(), UnityPlayer.currentActivity);
        PSGN.init(UnityPlayer.currentActivity, new PSGNHandler(){

            @Override
            public void onComplete(HashMap<String, Object> values) {
                reportResult("onInit", values);
                // Runs after onInit has been sent, so Unity learns about initialisation before the
                // queued launch action fires.
                PSGN.doQueuedLaunchAction();
            }

            @Override
            public void onFail(HashMap<String, Object> values) {
                reportResult("onInitError", values);
            }
        });
    }

    //////UTILS
    private String getMetaData(String key)
    {
        
        // Falls back to "" when the key is missing, when the manifest has no meta-data bundle, or
        // when the lookup throws.
        String value ="";
        // Manifest keys carry a fixed prefix, e.g. key "DEBUG" is read from
        // com.quabelia.psgn.DEBUG.
        String confKey ="com.quabelia.psgn."+key; 
        try {
                ApplicationInfo ai;
                        ai = UnityPlayer.currentActivity.getPackageManager().getApplicationInfo(UnityPlayer.currentActivity.getPackageName(), PackageManager.GET_META_DATA);
                
                Bundle bundle = ai.metaData;

                if(bundle.containsKey(confKey))
                {
                    // Appending "" turns non-string meta-data into text, e.g. an integer 1 becomes
                    // "1". A key that is present with a null value yields the text "null".
                    value =bundle.get(confKey)+"";
                    // the value is left out: some keys hold secrets
                    LogD(TAG,"Loaded key ["+confKey+"]");
                }
        } catch (Exception e) {
            // A null metaData bundle ends up here as a NullPointerException, leaving the value at
            // "".
            LogD(TAG,"Failed to get ["+confKey+"]:\n"+confKey);
        }
        return value;
    }
    ////////////

    public void showIcon(final boolean show){
        // The icon change is posted to the UI thread. This method returns before the change is
        // applied.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                PSGN.doAction(show ? PSGNConst.PSGN_SHOW_ICON : PSGNConst.PSGN_HIDE_ICON);                
            }
        });
    }
    public void logProperties(){
        // Writes the PSGN properties to the log unconditionally, ignoring the verbose setting.
        Log.d("Get Properties",PSGN.getProperties().toString());
    }
    public void doLaunchAction(boolean billingReady){
        PSGN.doLaunchAction(billingReady,UnityPlayer.currentActivity);
    }
    public void getAndClearLaunchAction(String taskId){
        // Reading the launch screen also clears it in PSGN, so a second call gets whatever PSGN
        // returns after clearing.
        String launchScreen =  PSGN.getAndClearLaunchScreen();
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("getLaunchScreen", launchScreen);
        // Unity reads the screen back with getResultMapValue(id, "getLaunchScreen").
        reportResult("OnLaunchScreen" ,data , taskId);
    }
    
    public String getProperties(){
        return PSGN.getProperties().toString();
    }

    public boolean doAction(final String action)
    {
        // Returns true as soon as the action is posted to the UI thread, before it runs. The
        // return value says nothing about whether the action succeeded.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                PSGN.doAction(action);
            }
        });
        
        return true;
    }

    public boolean doAction(final String action, final HashMap<String, Object> data)
    {
        // The data map is handed over by reference and read later on the UI thread, so the caller
        // should not change it after the call.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                PSGN.doAction(action, data);
            }
        });
        
        return true;
    }

    public boolean doAction(final String action, final HashMap<String, Object> data, final String chainedAction)
    {
        // Same posting as the other overloads; chainedAction is passed through to PSGN unchanged.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                PSGN.doAction(action, data, chainedAction);
            }
        });
        
        return true;
    }

    public void onResume()
    {
        // Increments and decrements PSGN's activity count, so onResume and onPause must be called
        // in matching pairs from the activity lifecycle.
        PSGN.incrementActivity(UnityPlayer.currentActivity);
    }
        
    public void onPause()
    {
        PSGN.decrementActivity(UnityPlayer.currentActivity);
    }

    public void getLeaderboardsData(int leaderboardId, final String taskId){
        HashMap<String, Object> data = new HashMap<String, Object>();
        // The leaderboard id is boxed into the request map under the SDK's leaderboard key.
        data.put(PSGNConst.HASH_VALUES_LEADERBOARD_ID,leaderboardId);
        
        PSGN.getData(PSGNConst.PSGN_GET_LEADERBOARD_DATA, data, new PSGNHandler(){

            @Override
            public void onComplete(HashMap<String, Object> values) {
                // If the leaderboards entry is missing, values.get returns null and toString
                // throws a NullPointerException. The broad catch sends that case to the error
                // callback too.
                try {
                    // If parsing fails, the stack trace is printed and Unity gets the error
                    // callback.
                    JSONObject leaderboards = new JSONObject(values.get(PSGNConst.HASH_VALUES_LEADERBOARDS).toString());
                    reportResult("onLeaderboardsData", leaderboards ,taskId);
                } catch (Exception e) {
                    e.printStackTrace();
                    reportResult("onLeaderboardsDataError", values, taskId);
                }


                
            }

            @Override
            public void onFail(HashMap<String, Object> values) {
                reportResult("onLeaderboardsDataError", values, taskId);
            }
        });
    }

    //In app products
    public void getInAppProductsData(final String taskId){

        PSGN.getData(PSGNConst.PSGN_GET_IAP_DETAILS, new PSGNHandler(){

            @Override
            public void onComplete(HashMap<String, Object> values) {
                try {
                    
                    
                                // The SDK delivers product details as an array that is re-keyed by
                                // product id, e.g. [{"id":"gold",…},{"id":"gems",…}] becomes
                                // {"gold":{…},"gems":{…}}. Unity reads it back with getResultJson.
                                JSONArray iaps= new JSONArray(values.get(PSGNConst.HASH_VALUES_IAP_DETAILS).toString());
                                
                                JSONObject realIaps = new JSONObject();
                                JSONObject iap;
                                for (int i = 0; i < iaps.length(); i++) {
                                    iap = iaps.optJSONObject(i);
                                    // Products with the same id overwrite each other, so the later
                                    // one wins. An entry without an id is stored under the key "".
                                    realIaps.put(iap.optString("id"), iap);
                                }
                                reportResult("onInAppProducts", realIaps, taskId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        reportResult("onInAppProductsError", values, taskId);
                    }


            }

            @Override
            public void onFail(HashMap<String, Object> values) {
                reportResult("onInAppProductsError", values, taskId);
            }
        });
    }

    //Player data
    public void getCurrentPlayerData(final String taskId){
        PSGN.getData(PSGNConst.PSGN_PLAYER, new PSGNHandler() {
            
            @Override
            public void onFail(HashMap<String, Object> values) {
                reportResult("onCurrentPlayerDataError", values ,taskId);
            }
            
            @Override
            public void onComplete(HashMap<String, Object> values) {
                // The player entry is stored as a JSONObject for getResultJson. If it is absent
                // the cast yields null, nothing is stored and Unity receives id -1.
                JSONObject player = (JSONObject) values.get(PSGNConst.HASH_VALUES_PLAYER_DATA);
                reportResult("onCurrentPlayerData", player, taskId);
            }
        });
    }
    
    // friends data
    public void getFriendsData(final String taskId){
        PSGN.getData(PSGNConst.PSGN_FRIENDS, new PSGNHandler() {
            
            @Override
            public void onFail(HashMap<String, Object> values) {
                reportResult("onFriendsDataError", values ,taskId);
            }
            
            @Override
            public void onComplete(HashMap<String, Object> values) {
                // Same contract as the current-player call: null friend data reaches Unity as id
                // -1.
                JSONObject friends = (JSONObject) values.get(PSGNConst.HASH_VALUES_FRIEND_DATA);
                reportResult("onFriendsData", friends, taskId);
            }
        });
    }

         //Getting other player by id data
    public void getPlayerData(String playerID,final String taskId){
        HashMap<String, Object> data = new HashMap<String, Object>();
        // Asks for another player by putting the id into the request map. Without it, the same
        // PSGN_PLAYER action returns the current player.
        data.put(PSGNConst.DATA_PLAYER_ID, playerID);
        
        
        
        PSGN.getData(PSGNConst.PSGN_PLAYER,data, new PSGNHandler(){

            @Override
            public void onComplete(HashMap<String, Object> values) {
                JSONObject player = (JSONObject) values.get(PSGNConst.HASH_VALUES_PLAYER_DATA);
                reportResult("onPlayerData", player, taskId);
            }

            @Override
            public void onFail(HashMap<String, Object> values) {
               reportResult("onPlayerDataError", values ,taskId);
            }
        });
    }

    //General PSGNData method
    public void getData(String action,final String taskId){
        PSGN.getData(action, new PSGNHandler(){

            @Override
            public void onComplete(HashMap<String, Object> values) {
                // The whole values map is stored, so Unity picks individual fields with
                // getResultMapValue.
                reportResult("onData", values, taskId);
            }

            @Override
            public void onFail(HashMap<String, Object> values) {
                reportResult("onDataError", values, taskId);
            }
        });
    }

    public void getData(String action, HashMap<String, Object> data,final String taskId){
        PSGN.getData(action, data, new PSGNHandler(){

            @Override
            public void onComplete(HashMap<String, Object> values) {
                reportResult("onData", values, taskId);
            }

            @Override
            public void onFail(HashMap<String, Object> values) {
                reportResult("onDataError", values, taskId);
            }
        });
    }

    //Game Player data
    public boolean setGamePlayerData(String data)
    {
        // Returns false only when the string is not valid JSON, in which case PSGN is not called.
        try {
            PSGN.setGamePlayerData(new JSONObject(data));
            return true;
        } catch (JSONException e) {
        }

        return false;
    }

    public String getGamePlayerData()
    {
        return PSGN.getGamePlayerData().toString();
    }


    public void getRemoteGamePlayerData(final String taskId){
        // The result is routed through the JSONObject path, so a missing player entry reaches
        // Unity as id -1.
        PSGN.getRemoteGamePlayerData(new PSGNHandler(){

            @Override
            public void onComplete(HashMap<String, Object> values) {
                JSONObject player = (JSONObject) values.get(PSGNConst.HASH_VALUES_PLAYER_DATA);
                reportResult("onRemoteGamePlayerData", player, taskId);
            }

            @Override
            public void onFail(HashMap<String, Object> values) {
                reportResult("onRemoteGamePlayerDataError", values, taskId);
            }
        });
    }

    //Check License method
    public void checkLicense(final String taskId){
        // Pass and failure both keep the values map, so Unity can inspect either with
        // getResultMapValue.
        PSGN.checkLicense(new PSGNHandler() {
            
            @Override
            public void onFail(HashMap<String, Object> values) {
                reportResult("onLicenseError" ,values ,taskId);                
            }
            
            @Override
            public void onComplete(HashMap<String, Object> values) {
                reportResult("onLicensePass" ,values ,taskId);                
            }
        });
    }

    //Get subscribtion list
    public void getSubscriptions(){
        // Sends no task id, so the message is the id followed by a single space. Unity reads the
        // list with getResultSubscriptions.
        PSGN.getData("PSGN_GET_SUBSCRIPTIONS", new HashMap<String, Object>(), new PSGNHandler(){

            @Override
            public void onComplete(HashMap<String, Object> values) {
                reportResult("onSubscriptions", values);
            }

            @Override
            public void onFail(HashMap<String, Object> values) {
                reportResult("onSubscriptionsError", values);
            }
        });
    }

    //PSGNBillingInterface UNITY REPORTS
    @Override
    public void onCancel(HashMap<String, Object> values)
    {
        // Billing results carry no task id, so Unity matches them by callback name alone.
        reportResult("onBillingCancel", values);
    }

    @Override
    public void onFail(HashMap<String, Object> values)
    {
        reportResult("onBillingError", values);
    }

    @Override
    public void onRestore(HashMap<String, Object> values)
    {
        reportResult("onBillingRestore", values);
    }

    @Override
    public void onSuccess(HashMap<String, Object> values)
    {
        reportResult("onBillingSuccess", values);
    }

    //////////
    public boolean isFacebookConnected()
    {
        return PSGN.fbConnected();
    }

    //EXPANSION METHODS
    public PSGNExpansion findExpansion(String id){
        // A non-numeric id throws NumberFormatException to the caller.
        int expId = Integer.parseInt(id);
        // The receive and failure callbacks do nothing, so the result only comes through the
        // return value. Progress is still forwarded.
        PSGNExpansion expansion = ExpansionUtils.getExpansion(UnityPlayer.currentActivity, expId, false, new ExpansionReceiver() {
            @Override
            public void receiveExpansions(PSGNExpansion[] expansions) {
            }

            @Override
            public void cantReceiveExpansions() {
            }

            @Override
            public void onProgress(long downloaded, long left) {
                // The progress callbacks here have no expansion id, so messages use 0 in its
                // place: "0 true" when nothing is left, otherwise "0 downloaded left", e.g. "0 512
                // 1024".
                if (left <= 0){
                            UnityPlayer.UnitySendMessage(_callbackObjName, "onExpansionDownloaded", 0 + " " + true);
                } else {
                    UnityPlayer.UnitySendMessage(_callbackObjName, "onExpansionProgress", 0 + " " + downloaded + " " + left);
                }   
            }
        });
        
        // Falls back to expansions already reported by earlier server lookups, matched by numeric
        // id.
        if(expansion == null && _knownServerExpansions !=null){
            for (PSGNExpansion psgnExpansion : _knownServerExpansions) {
                if(psgnExpansion.getExpansionID() == Integer.parseInt(id)){
                    expansion = psgnExpansion;
                    break;
                }
            }
        }
        
        return expansion;
    }
    //Data for the non primitive return types
    public int getReceivedExpansionsCount(long id){
        // Returns 0 when the id is unknown, already cleared, or holds something other than an
        // expansion array.
        int count = 0;
        if (getStoredResult(id) != null)
        {
            final Object data = getStoredResult(id);
            if (data != null && data instanceof PSGNExpansion[])
            {
                PSGNExpansion[] expansions = (PSGNExpansion[]) data;
                if(expansions != null){
                    count = expansions.length;
                }
            }
        }
        return count;
    }

    public PSGNExpansion getReceivedExpansion(long id,int index){
        if (getStoredResult(id) != null)
        {
            final Object data = getStoredResult(id);
            if (data != null && data instanceof PSGNExpansion[])
            {
                PSGNExpansion[] expansions = (PSGNExpansion[]) data;
                // Returns null when the index is past the end of the stored array.
                if(expansions != null && expansions.length >index){
                    return  expansions[index];
                }
            }
        }
        return null;
    }

    public void getServerExpansions(String type,boolean compatibleVersionsOnly){
        // Results are merged into the cached list before being stored, so findExpansion can find
        // them even after Unity clears the id.
        ExpansionUtils.getServerExpansions(UnityPlayer.currentActivity, type, compatibleVersionsOnly, new ExpansionReceiver(){
                    @Override
                    public void cantReceiveExpansions() {
                        UnityPlayer.UnitySendMessage(_callbackObjName, "onServerExpansionsError", "");
                    }

                    @Override
                    public void receiveExpansions(PSGNExpansion[] expansions) {
                                UpdateKnownServerExpansions(expansions);
                                long id = storeResult(expansions);
                            UnityPlayer.UnitySendMessage(_callbackObjName, "onServerExpansions", id+"");
                    }

                    @Override
                    public void onProgress(long downloaded, long left) {
                        if (left <= 0){
                            UnityPlayer.UnitySendMessage(_callbackObjName, "onExpansionDownloaded", 0 + " " + true);
                        } else {
                            UnityPlayer.UnitySendMessage(_callbackObjName, "onExpansionProgress", 0 + " " + downloaded + " " + left);
                        }   
                    }
        
        });

    }
    public long getLocalExpansions(String expType,boolean actualVersionOnly){
        // Works synchronously: the array is stored and its id returned directly, and Unity walks
        // it with getReceivedExpansionsCount and getReceivedExpansion. A null array yields -1.
        PSGNExpansion []expansions = ExpansionUtils.getLocalExpansions(UnityPlayer.currentActivity, expType, actualVersionOnly);
        long id = storeResult(expansions);
        return id;
    }

    public PSGNExpansion getLocalExpansion(String type, String name, int version){
        PSGNExpansion expansion = ExpansionUtils.getLocalExpansion(UnityPlayer.currentActivity, type, name, version);
        return expansion;
    }
    public PSGNExpansion getExpansion(int expansionID,boolean checkLocal){
        // The expansion is returned directly, and the receiver may also report later through
        // onExpansion or onExpansionError.
        PSGNExpansion expansion = ExpansionUtils.getExpansion(UnityPlayer.currentActivity,expansionID, checkLocal, new ExpansionReceiver() {
        @Override
        public void receiveExpansions(PSGNExpansion[] expansions) {
                UpdateKnownServerExpansions(expansions);
            long id = storeResult(expansions);
            UnityPlayer.UnitySendMessage(_callbackObjName, "onExpansion", id+"");
        }
        @Override
        public void cantReceiveExpansions() {
            UnityPlayer.UnitySendMessage(_callbackObjName, "onExpansionError", "");
        }
        
        @Override
        public void onProgress(long downloaded, long left) {
            if (left <= 0){
                        UnityPlayer.UnitySendMessage(_callbackObjName, "onExpansionDownloaded", 0 + " " + true);
            } else {
                UnityPlayer.UnitySendMessage(_callbackObjName, "onExpansionProgress", 0 + " " + downloaded + " " + left);
            }   }
        });
        
        return expansion;
    }

    public PSGNExpansion getExpansion(String type, String name,boolean checkLocal){
        PSGNExpansion expansion = ExpansionUtils.getExpansion(UnityPlayer.currentActivity,type, name, checkLocal);
        return expansion;
    }

    public PSGNExpansion downloadToDefaultLocation(String type, String name, int version,
                boolean checkLocalFirst,
                boolean UnpackToDefaultLocationExpansions){
        // The synchronous return and the asynchronous onExpansion message can both carry results,
        // so Unity should handle either.
        PSGNExpansion expansion = ExpansionUtils.getExpansion(UnityPlayer.currentActivity,type, name, version, checkLocalFirst, UnpackToDefaultLocationExpansions, new ExpansionReceiver() {
            @Override
            public void receiveExpansions(PSGNExpansion[] expansions) {
                                UpdateKnownServerExpansions(expansions);
                    long id = storeResult(expansions);
                    UnityPlayer.UnitySendMessage(_callbackObjName, "onExpansion", id+"");
            }
            @Override
            public void cantReceiveExpansions() {
                UnityPlayer.UnitySendMessage(_callbackObjName, "onExpansionError", "");
            }
            @Override
            public void onProgress(long downloaded, long left) {
                if (left <= 0){
                            UnityPlayer.UnitySendMessage(_callbackObjName, "onExpansionDownloaded", 0 + " " + true);
                } else {
                    UnityPlayer.UnitySendMessage(_callbackObjName, "onExpansionProgress", 0 + " " + downloaded + " " + left);
                }
            }
        });
        
        return expansion;
    }
    
    public PSGNExpansion getExpansion(String type, String name, int version,boolean downloadIfAbsent){
        // The unpack-to-default-location flag is always false here, unlike
        // downloadToDefaultLocation.
        PSGNExpansion expansion = ExpansionUtils.getExpansion(UnityPlayer.currentActivity,type, name, version, downloadIfAbsent, false, new ExpansionReceiver() {
            @Override
            public void receiveExpansions(PSGNExpansion[] expansions) {
                            UpdateKnownServerExpansions(expansions);
                long id = storeResult(expansions);
                UnityPlayer.UnitySendMessage(_callbackObjName, "onExpansion", id+"");
            }

            @Override
            public void cantReceiveExpansions() {
                UnityPlayer.UnitySendMessage(_callbackObjName, "onExpansionError", "");
            }

            @Override
            public void onProgress(long downloaded, long left) {
                if (left <= 0){
                            UnityPlayer.UnitySendMessage(_callbackObjName, "onExpansionDownloaded", 0 + " " + true);
                } else {
                    UnityPlayer.UnitySendMessage(_callbackObjName, "onExpansionProgress", 0 + " " + downloaded + " " + left);
                }
            }
        });

        return expansion;
    }
    
    public boolean deleteExpansion(PSGNExpansion expansion){
        // Only the deletion result is reported. The cached server list and stored results keep any
        // reference to the expansion.
        return ExpansionUtils.deleteExpansion(expansion);
    }
    public void getExpansionsToUpdate(String[]types){
        // Expansions needing an update arrive as an array id through onExpansionsToUpdate; failure
        // sends onExpansionsToUpdateError with an empty argument.
        ExpansionUtils.getExpansionsToUpdate(UnityPlayer.currentActivity, types, new ExpansionReceiver() {
                    @Override
                    public void receiveExpansions(PSGNExpansion[] expansions) {
                                UpdateKnownServerExpansions(expansions);
                        long id = storeResult(expansions);
                        // expansions[0] is only read when the array is not empty. The check
                        // itself has no effect.
                        if(expansions.length > 0 && expansions[0].isAlreadyDownloaded()){
                        }
                        UnityPlayer.UnitySendMessage(_callbackObjName, "onExpansionsToUpdate", id+"");
                    }
                    
                    @Override
                    public void cantReceiveExpansions() {
                        UnityPlayer.UnitySendMessage(_callbackObjName, "onExpansionsToUpdateError", "");
                    }
                    
                    @Override
                    public void onProgress(long downloaded, long left) {
                        if (left <= 0){
                                    UnityPlayer.UnitySendMessage(_callbackObjName, "onExpansionDownloaded", 0 + " " + true);
                        } else {
                            UnityPlayer.UnitySendMessage(_callbackObjName, "onExpansionProgress", 0 + " " + downloaded + " " + left);
                        }
                    }
        });
    }
    
    public void downloadExpansion(final PSGNExpansion expansion){
        // The id is captured once, so progress and completion messages name the real expansion
        // rather than the 0 used by the lookup callbacks.
        final int id =expansion.getExpansionID();


        expansion.download(new URLDownloader.Listener() {
            @Override
            public void onProgress(long downloaded, long left) {
                // Message format is "id downloaded left", e.g. "12 2048 4096".
                UnityPlayer.UnitySendMessage(_callbackObjName, "onExpansionProgress", id + " " + downloaded + " " + left);
            }
            @Override
            public void onDownloadComplete(boolean result) {
                    // Completion sends "id result", e.g. "12 false" when the download failed.
                    UnityPlayer.UnitySendMessage(_callbackObjName, "onExpansionDownloaded", id + " " + result);
            }
        });
    }
    public void downloadExpansionUnpackToDefaultLocation(PSGNExpansion expansion){
        
       // Repeats the lookup by type and name with version -1, checking local first and unpacking
       // to the default location. The result arrives only through the onExpansion callback.
       downloadToDefaultLocation(expansion.getType(), expansion.getName(), -1, true, true); 
    }


    //Non native accessors

    public byte[]getExpansionIconBytes(PSGNExpansion expansion){
            // Returns null when the expansion has no icon.
            Drawable d = expansion.getIcon();
            byte[] bytesArray = null;
            if(d!=null){
                // The icon is cast to BitmapDrawable, so other drawable types throw
                // ClassCastException.
                Bitmap bitmap = ((BitmapDrawable)d).getBitmap();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                bytesArray = stream.toByteArray();
            }
            return bytesArray;
    }

    public int getExpansionUsagesCount(PSGNExpansion exp){
        Usage [] usages = exp.getUsages();
        // A missing usage list counts as 0, matching the null-safe getExpansionUsage.
        return usages == null ? 0: usages.length;
    }

    public Usage getExpansionUsage(PSGNExpansion exp ,int i){
        Usage usage = null;
            Usage [] usages = exp.getUsages();
            // Returns null for an index past the end or when the expansion has no usages.
            if(usages != null && usages.length > i){
               usage = usages[i];
            }
        return usage;
    }

    public int getExpansionContentListCount(PSGNExpansion exp){
        String [] contentList = exp.getContentList();
        // A null content list counts as 0 entries.
        return contentList == null ? 0: contentList.length;
    }

    public String getExpansionContent(PSGNExpansion exp,int i){
        String content = null;
        String [] contentList = exp.getContentList();
            // Returns null for an index past the end or when the content list is null.
            if(contentList != null && contentList.length > i){
                content = contentList[i];
            }
        return content;
    }

    public void clearResult(long id)
    {
        // Unity should call this after reading a result. Unknown or already cleared ids are
        // ignored.
        synchronized (_messageLock)
        {
            _resultMap.remove(id);
        }
    }

    private Object getStoredResult(long id)
    {
        // Every read of the map goes through this locked getter. Callers fetch twice, but the
        // entry can only vanish in between if clearResult runs concurrently.
        synchronized (_messageLock)
        {
            return _resultMap.get(id);
        }
    }

    public Object getResultMapValue(long id, String key){
        // Returns null when the id is unknown, the entry is not a map, or the key is absent.
        if (getStoredResult(id) != null)
        {
            final Object data = getStoredResult(id);
            if (data != null && data instanceof HashMap)
            {
                HashMap<String, Object> resultMap = ((HashMap<String, Object>) data);
                if(resultMap.containsKey(key))
                {
                    Object ret = resultMap.get(key);
                    // JSONObject values are turned into strings so Unity receives text. Other
                    // values are returned as they are.
                    if(ret instanceof JSONObject){
                        ret = ((JSONObject)ret).toString();

                    }
                    return ret;
                }
            }
        }
        return null;
    }
    public String getResultSubscriptions(long id){
        
        if (getStoredResult(id) != null)
        {
            final Object data = getStoredResult(id);
            if (data != null && data instanceof HashMap)
            {
                HashMap<String, Object> resultMap = ((HashMap<String, Object>) data);
                if(resultMap.containsKey("subscriptions"))
                {
                    // Cast to String, so the SDK must store the subscriptions entry as text.
                    String ret = (String) resultMap.get("subscriptions");
                    return ret;
                }
            }
        }
        return null;
    }

    public String getResultJson(long id)
    {
        if (getStoredResult(id) != null)
        {
            final Object data = getStoredResult(id);
            // Only entries stored by the JSONObject reportResult overload are JSONObjects, so map
            // results return null here.
            if (data != null && data instanceof JSONObject)
            {
                return ((JSONObject) data).toString();
            }
        }
        return null;
    }

    private void reportResult(String callbackOp, HashMap<String, Object> result)
    {
        // Used for callbacks that carry no task id; the message then ends in a space.
        reportResult(callbackOp, result, "");
    }

    private void reportResult(String callbackOp, HashMap<String, Object> result, String taskId)
    {
        // Stores a shallow copy of the map, so later changes the SDK makes to the map itself do
        // not reach Unity. A null result stores nothing and sends -1. Example: stored id 7 with
        // task "abc" sends "7 abc".
        long errId = storeResult((result == null) ? null : new HashMap<String, Object>(result));
        LogD(TAG, callbackOp + "[" + errId + "]: " + ((result == null) ? "null" : result.toString()));
        UnityPlayer.UnitySendMessage(_callbackObjName, callbackOp, errId + " " + taskId);
    }

    private void reportResult(String callbackOp, JSONObject result, String taskId)
    {
        // Unlike the map overload, the JSONObject is stored without copying.
        long errId = storeResult((result == null) ? null : result);
        LogD(TAG, callbackOp + "[" + errId + "]: " + ((result == null) ? "null" : result.toString()));
        UnityPlayer.UnitySendMessage(_callbackObjName, callbackOp, errId + " " + taskId);
    }

    private long storeResult(Object result)
    {
        // -1 marks a null result, which is never stored.
        long id = -1;

        if (result != null)
        {
            // Results are stored from SDK callbacks that may run on other threads. The lock covers
            // id assignment and insertion together, and the readers and clearResult take it too.
            synchronized (_messageLock)
            {
                // Pre-increment makes the first id 1, then 2, and so on.
                id = ++_messageCounter;
                _resultMap.put(id, result);
            }
        }

        return id;
    }

    private void UpdateKnownServerExpansions(PSGNExpansion []expansions){
        // Merges by expansion id: a known id is replaced in place by the newer object, an unknown
        // one is appended. E.g. the known list [3, 5] merged with [5, 8] gives [3, 5 (new object),
        // 8].
        for (int i=0;i<expansions.length;i++) {
            boolean found = false;
            PSGNExpansion tempExp = expansions[i]; 
            for (int j=0;j<_knownServerExpansions.size();j++) {
                if(_knownServerExpansions.get(j).getExpansionID() == tempExp.getExpansionID()){
                    found = true;
                    _knownServerExpansions.set(j, tempExp);
                    break;
                }
            }
            if(!found){
                _knownServerExpansions.add(tempExp);
            }
        }
    }

}

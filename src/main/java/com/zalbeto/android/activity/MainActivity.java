/*
 * Main VPN screen: it downloads the server list as JSON, turns the chosen server's Base64 OpenVPN
 * config into a profile, starts or stops the OpenVPN service, and shows banner, interstitial and
 * native ads. loadServers sends the request with ServerResponseListener as its callback.
 * parseServers fills serverRepository and reports its progress to a ServerLoadHandler through
 * Message.arg1. A connect goes through prepareVpn, then startVpn, which asks for VPN permission
 * and ends in onActivityResult launching the vpnProfile that loadProfile stored.
 * handleStatusIntent reads the status intents whose action VpnStatusReceiver is registered for in
 * onCreate. The selectedServer field is shared state, and isVpnRunning reports false whenever it
 * is null.
 */
package com.zalbeto.android.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.navigation.NavigationView;
import com.zalbeto.android.model.Server;
import com.khandevs.euro.vpn.pro.R;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConfigParser;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VPNLaunchHelper;
import de.blinkt.openvpn.core.VpnStatus;

import okhttp3.OkHttpClient;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Also acts as the navigation drawer's item listener; the drawer, toolbar and views are wired in
 * initViews, which onCreate calls after setContentView.
 */
public class MainActivity extends DrawerBaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    // UI Elements
    MaterialProgressBar progressBar;
    TextView commentsView;

    CardView shareCard;
    ImageButton connectButton;
    ImageView flagImage;
    TextView countryText;
    MaterialProgressBar connectingProgress;
    TextView statusText;

    /**
     * Server whose config loadProfile decodes; startVpn copies it into selectedServer, so a
     * connection always uses this server.
     */
    Server chosenServer;


    // Server information
    Handler handler;
    /**
     * Written only through the handler messages and serverRepository; this activity never assigns
     * this list itself.
     */
    List<Server> servers;


    // Interstitial ad
    private InterstitialAd interstitialAd;

    //  OpenVPN connection service
    static OpenVPNService vpnService;
    /**
     * Holds bindService's result so onPause unbinds only after a bind that succeeded; unbinding a
     * connection that was never bound makes Android throw IllegalArgumentException.
     */
    private boolean serviceBound = false;

    // Extra information
    boolean connecting = false;
    private boolean paused;

    /**
     * Stage constants equal the indexes of the matching entries in stageMessages (0 dummy through
     * 4 connecting).
     */
    private final int stageDummy = 0;
    private  final int stageBuildingConfig = 1;
    private  final int stageWaitingNetwork = 2;
    private  final int stageResolving = 3;
    private  final int stageConnecting = 4;

    // Server list URL
    private final String serversUrl = "https://203.0.113.10/index.php/get_all_servers";
    /**
     * Lower-case fragments that findStageIndex looks for in the service's status text; the array
     * position is the progress value shown, so reordering changes the progress bar.
     */
    private final String[] stageMessages =
            {"dummy", "building configuration", "waiting for usable network", "resolving host names",
                    "connecting", "waiting for server reply", "authenticating",
                    "getting client configuration", "assigning ip addresses"};

    // vpn profile
    private VpnProfile vpnProfile;

    /**
     * Shows the progress spinner, then builds the profile; on success it swaps to the disconnect
     * icon and posts ConnectRunnable 500 ms later on this thread's looper. On failure it hides the
     * spinner again and shows a toast, and nothing is started.
     */
    final void prepareVpn() {
        Log.i("mytag", "prepare zalbeto");
        connectingProgress.setVisibility(View.VISIBLE);
        if (loadProfile()) {
            connectButton.setImageResource(R.drawable.ic_btn_disconnect);
            new Handler().postDelayed(new ConnectRunnable(this), 500);
        } else {
            connectingProgress.setVisibility(View.GONE);
            Toast.makeText(this, getString(R.string.server_error_loading_profile), Toast.LENGTH_SHORT).show();
        }
    }

    private void showRateDialog(){
        RatingDialog.Builder dialogBuilder = new RatingDialog.Builder(this);
        // Threshold 3.0 and session 1 are passed straight to the rating library, which then shows
        // the dialog on the first call.
        dialogBuilder.threshold(3.0F);
        dialogBuilder.session(1);
        dialogBuilder.onRatingBarFormSumbit(new IgnoringResponseListener(this));
        dialogBuilder.build().show();
    }
    /**
     * Marks the activity busy and pins selectedServer before asking for permission.
     * VpnService.prepare returns null when the app already holds VPN consent, so onActivityResult
     * is called directly with RESULT_OK. Otherwise the system consent screen is launched with
     * request code 70, and the same method receives its answer. If no activity can handle the
     * intent, the error is only logged to VpnStatus.
     */
    final void startVpn() {
        Log.i("mytag", "inside zalbeto");
        selectedServer = chosenServer;
        busy = true;
        Intent intent = VpnService.prepare(this);
        if (intent == null) {
            onActivityResult(70, Activity.RESULT_OK, null);
        } else {
            VpnStatus.updateStateString("USER_VPN_PERMISSION", "", R.string.state_user_vpn_permission, VpnStatus.ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
            try {
                startActivityForResult(intent, 70);
            } catch (ActivityNotFoundException e) {
                VpnStatus.logError(R.string.no_vpn_support_image);
            }
        }
    }

    /**
     * Marks the stored profile as disconnected first, then asks the management interface to stop;
     * if the service or its management interface is null, only the profile flag changes.
     */
    final void stopVpn() {
        ProfileManager.setConntectedVpnProfileDisconnected(this);
        if (vpnService != null) {
            if (vpnService.getManagement() != null) {
                vpnService.getManagement().stopVPN(false);
            }
        }
    }

    /**
     * Returns the first stageMessages index contained in the lower-cased status, or -1 when none
     * matches. Example: "Resolving host names" becomes "resolving host names" and returns 3.
     * Earlier entries win, so text containing both "building configuration" and "connecting" gives
     * 1.
     */
    private int findStageIndex(final String str) {
        for (int i = 0; i < stageMessages.length; i++) {
            if (str.toLowerCase().contains(stageMessages[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A VPN that VpnStatus reports active still counts as not running here unless selectedServer
     * is set, so the UI only reacts to connections this activity started.
     */
    final boolean isVpnRunning() {
        if (selectedServer != null) {

            return VpnStatus.isVPNActive();
        }
        return false;
    }

    /**
     * Hides the server card and connect button and shows the indeterminate progress and comment
     * text until the handler is told the list is ready.
     */
    final void loadServers() {
        progressBar.setIndeterminate(true);
        shareCard.setVisibility(View.GONE);
        connectButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        commentsView.setVisibility(View.VISIBLE);
        // Message handler to update the UI
        handler = new Handler(new ServerLoadHandler(this));

        // Download the server list
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // Connect, read and write each wait up to 60 seconds before the request fails.
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = builder.build();

        ANRequest.GetRequestBuilder requestBuilder = AndroidNetworking.get(serversUrl);
        // The tag names this request inside the networking library; the result arrives as a raw
        // string at ServerResponseListener.
        requestBuilder.setTag("downloadCSV");
        requestBuilder.setPriority(Priority.MEDIUM);
        requestBuilder.setOkHttpClient(okHttpClient);
        requestBuilder.build().getAsString(new ServerResponseListener(this));
    }

    private void setupDrawer(Toolbar toolbar) {
        //setup material drawer
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawerLayout.addDrawerListener(drawerToggle);
        drawerLayout.addDrawerListener(new DrawerStateListener(this));
        // syncState runs after the listeners are attached so the toolbar's drawer icon matches the
        // drawer's current open or closed state.
        drawerToggle.syncState();
    }

    private void setupNavigation() {
        //setup navigation drawer
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * The main screen's layout brings its own toolbar (toolbarr), so the shared one stays hidden.
     */
    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * Installs the layout's own toolbar as the action bar; setupDrawer needs the returned instance
     * for the toggle.
     */
    private Toolbar setupToolbar() {
        //setup toolbar
        Toolbar toolbar = findViewById(R.id.toolbarr);

        setSupportActionBar(toolbar);
        return toolbar;
    }

    /**
     * All findViewById lookups come first because the VPN-state branch below writes to the button
     * and status text.
     */
    private void initViews() {//initialize all the views
        progressBar = findViewById(R.id.number_progress_bar);
        commentsView = findViewById(R.id.commentsText);
        shareCard = findViewById(R.id.CardViewShare);
        connectButton = findViewById(R.id.btnConnect);
        flagImage = findViewById(R.id.imageFlag);
        countryText = findViewById(R.id.textCountry);
        connectingProgress = findViewById(R.id.serverConnectingProgress);
        statusText = findViewById(R.id.tv_connection_status);

        Toolbar toolbar = setupToolbar();
        setTitle(getString(R.string.app_name));
        setupDrawer(toolbar);
        setupNavigation();

        loadInterstitialAd();

        // Restores the UI for a connection that outlived the activity. A status starting with
        // "Connected" shows the server name. One starting with "Waiting 2 " stops the VPN. Any
        // other text is shown as it is, and a null status empties the label.
        if (isVpnRunning()) {
            connectButton.setImageResource(R.drawable.ic_btn_disconnect);
            String status = VpnStatus.getLastCleanLogMessage(getApplicationContext());
            if (status != null && status.startsWith("Connected")) {
                statusText.setText(String.format("Connected to %s", selectedServer.getName()));
                connectButton.setVisibility(View.VISIBLE);
            } else if (status != null && status.startsWith("Waiting 2 ")) {
                stopVpn();
            } else {
                statusText.setText(status);
            }
        } else {
            connectButton.setImageResource(R.drawable.ic_btn_connect);
        }
    }

    /**
     * Makes the banner visible before loading; AdFailureListener receives the banner's load
     * callbacks.
     */
    final void loadBannerAd() {
        AdView mAdView = findViewById(R.id.admob_adview);
        mAdView.setVisibility(View.VISIBLE);
        mAdView.setAdListener(new AdFailureListener(this));

        mAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Each call makes a new InterstitialAd and replaces the old one, so any listener set earlier
     * on the old instance no longer applies.
     */
    final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_disconnect));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new MainAdListener(this));
    }

    /**
     * Shows the ad only if it has already loaded, replacing MainAdListener with the caller's
     * listener; otherwise it starts a fresh load and returns false without showing anything.
     */
    boolean showInterstitial(AdListener adListener) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(adListener);
            interstitialAd.show();
            return true;
        }
        loadInterstitialAd();
        return false;
    }

    /**
     * Posts arg1 2 before parsing and arg1 3 after all entries are added. Any exception instead
     * posts arg1 0 with arg2 set to the error string resource. The JSON must be an object with a
     * "servers" array. An empty array still clears the repository and reports 3 with no servers.
     */
    void parseServers(final String inputString) {
        try {
            Message message = new Message();
            message.arg1 = 2;
            handler.sendMessage(message);

            // Cleared before parsing, so a response that fails partway leaves only the entries
            // added before the error.
            serverRepository.clear();

            JSONObject jsonObject = new JSONObject(inputString);
            JSONArray jsonArray = jsonObject.getJSONArray("servers");
            Log.i("mytag", "server array length: " + jsonArray.length());

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject server = jsonArray.getJSONObject(i);

                // Each server object is handed over whole; the repository does its own field
                // extraction.
                serverRepository.addServer(server, 0);
            }
            Message doneMessage = new Message();
            doneMessage.arg1 = 3;
            handler.sendMessage(doneMessage);

        } catch (Exception e) {
            e.printStackTrace();

            Message message = new Message();
            message.arg1 = 0;
            message.arg2 = R.string.csv_file_error;

            handler.sendMessage(message);
        }
    }

    /**
     * Handles four drawer items: feedback email, rating dialog, share text and settings. Any other
     * id does nothing. The drawer is closed every time, and returning true lets the view show the
     * item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(final MenuItem menuItem) {

        final int itemId = menuItem.getItemId();

        if (itemId == R.id.nav_helpus) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("plain/text");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "iTuga VPN");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(Intent.createChooser(emailIntent, "iTuga VPN"));

        } else if (itemId == R.id.nav_rate) {
            showRateDialog();

        } else if (itemId == R.id.nav_share) {
            // Exceptions from the share chooser are caught and ignored, so a failed share leaves
            // the screen as it was.
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "share app");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Let me recommend you this Application                          https://play.google.com/store/apps/details?id=com.khandevs.euro.vpn.pro");
                startActivity(Intent.createChooser(shareIntent, "choose one"));
            } catch (Exception e) {
            }

        } else if (itemId == R.id.nav_setting) {
            startActivity(new Intent(this, SettingsActivity.class));
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Maps the connection level to the UI. Connected posts ConnectedStateRunnable with zero delay,
     * so it runs after the current message. Not connected restores the connect icon. Every other
     * level keeps the disconnect icon with the spinner visible.
     */
    private void onVpnStateChanged(VpnStatus.ConnectionStatus levelVPN) {

        switch (levelVPN) {

            case LEVEL_CONNECTED:

                new Handler().postDelayed(new ConnectedStateRunnable(this), 0);

                break;
            case LEVEL_NOTCONNECTED:
                connectButton.setImageResource(R.drawable.ic_btn_connect);
                connecting = false;
                break;

            default:
                connectButton.setImageResource(R.drawable.ic_btn_disconnect);
                connecting = false;
                connectingProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Expects a "status" extra holding a VpnStatus.ConnectionStatus constant name, since valueOf
     * throws for any other text, plus a "detailstatus" extra. The status branches run only while
     * isVpnRunning is true. They mirror initViews, except that "Connected" also tries to show an
     * interstitial, and "Waiting 2 " posts RefreshRunnable after stopping.
     */
    final void handleStatusIntent(Intent intent) {
        if (isVpnRunning()) {

            onVpnStateChanged(VpnStatus.ConnectionStatus.valueOf(intent.getStringExtra("status")));
            String status = VpnStatus.getLastCleanLogMessage(getApplicationContext());
            Log.i("mytag","fuckx " + status);
            if (status.startsWith("Connected")) {
                statusText.setText("Connected to " + selectedServer.getName());
                showInterstitial(new AdDismissedListener(this));
            } else if (status.startsWith("Waiting 2 ")) {
                stopVpn();
                new Handler().postDelayed(new RefreshRunnable(this), 0);
            } else {
                statusText.setText("Connecting");
                // Unknown stage text leaves the progress value unchanged instead of setting -1.
                int stageIndex = findStageIndex(status);
                if (stageIndex != -1) {
                    connectingProgress.setProgress(stageIndex);
                }
            }
        }
        // This check runs even when the VPN is not running. After a NOPROCESS report it re-checks
        // one second later and resets the UI only if VpnStatus still reports the VPN inactive.
        if (intent.getStringExtra("detailstatus").equals("NOPROCESS")) {
            new Handler().postDelayed(() -> {
                if (!VpnStatus.isVPNActive()) {
                    resetConnectionState();
                }
            }, 1000L);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the permission result for request code 70 starts OpenVPN, using the profile
        // loadProfile stored; a refused consent does nothing here.
        if (resultCode == Activity.RESULT_OK && requestCode == 70) {
            VPNLaunchHelper.startOpenVpn(this.vpnProfile, getBaseContext());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_2);

        // The ad SDK is set up before initViews, because initViews starts loading the
        // interstitial.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        initViews();
        loadServers();

        shareCard.setOnClickListener(new ServerListClickListener(this));
        connectButton.setOnClickListener(new DisconnectClickListener(this));

        // Registered here and unregistered in onDestroy, so status broadcasts reach the activity
        // for its whole lifetime, including while paused.
        statusReceiver = new VpnStatusReceiver(this);
        registerReceiver(statusReceiver, new IntentFilter("de.blinkt.openvpn.VPN_STATUS"));

        loadNativeAd();



    }

     /**
      * Read by loadNativeAdInto; this class never assigns it, so it stays null until set from
      * outside this class.
      */
     UnifiedNativeAd nativeAd;

    /**
     * Builds a native ad request with muted video. NativeAdLoadedListener receives the loaded ad,
     * and InterstitialAdListener receives the loader's ad events.
     */
    final void loadNativeAd() {
        Log.i("mytag","inside load native ad");
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_ad_unit));
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptionsBuilder.build());
        builder.withNativeAdOptions(adOptionsBuilder.build());

        builder.withAdListener(new InterstitialAdListener(this));

        AdLoader adLoader = builder.build();

        // Load the native ad.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Missing body or call-to-action views become INVISIBLE and keep their layout space, while a
     * missing icon becomes GONE. setNativeAd comes last so the SDK links the finished view to the
     * ad.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd,
                                      UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Hide the optional assets that the ad does not provide.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
             adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Attach the native ad to the populated view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * The nativeAd field must already hold an ad, because populateNativeAdView reads its headline
     * without a null check. The given view must contain fl_adplaceholder, whose old children are
     * removed so repeated calls show one ad.
     */
    void loadNativeAdInto(View view) {

        // Inflate a layout and add it to the parent ViewGroup.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_large, null);

        // Populate the ad view with the ad assets.
        populateNativeAdView(nativeAd, adView);
        FrameLayout frameLayout = view.findViewById(R.id.fl_adplaceholder);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(statusReceiver);
    }

    @Override
    protected void onPause() {
        // The service is unbound while paused and bound again in onResume; the status receiver
        // stays registered.
        super.onPause();
        paused = true;
        if (serviceBound) {
            serviceBound = false;
            unbindService(serviceConnection);
        }
    }
    private BroadcastReceiver statusReceiver;

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // Binds with BIND_AUTO_CREATE, so the OpenVPN service is created if needed, and
        // serviceConnection receives the binding.
        Intent intent = new Intent(this, OpenVPNService.class);
        intent.setAction("de.blinkt.openvpn.START_SERVICE");
        serviceBound = bindService(intent, serviceConnection, BIND_AUTO_CREATE);

        // While a connection this activity started is active, the status text and button are kept
        // and the method returns early. If the second check finds it gone, selectedServer is
        // cleared and the screen falls through to the not-connected state.
        if (isVpnRunning()) {
            Log.i("mytag","check status true");
            statusText.setVisibility(View.VISIBLE);
            connectButton.setVisibility(View.VISIBLE);
            connecting = true;

            try {
                TimeUnit.SECONDS.sleep(0);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (isVpnRunning()) {

                return;
            } else {
                selectedServer = null;
            }
        }
        connecting = false;
        connectButton.setImageResource(R.drawable.ic_btn_connect);
        statusText.setText(R.string.server_not_connected);
    }

    /**
     * Returns false when the config fails to decode or parse. The decode step also catches a null
     * chosenServer, because getConfig is called inside its try. On success vpnProfile is set,
     * named after the server, and added to ProfileManager, which is what onActivityResult
     * launches.
     */
    private boolean loadProfile() {
        byte[] profileData;
        try {
            profileData = Base64.decode(chosenServer.getConfig(), Base64.DEFAULT);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        ConfigParser cp = new ConfigParser();
        InputStreamReader isr = null;

        ByteArrayInputStream dataStream = new ByteArrayInputStream(profileData);

        try {
            isr = new InputStreamReader(dataStream);
            cp.parseConfig(isr);

            vpnProfile = cp.convertProfile();
            vpnProfile.mName = chosenServer.getName();

            ProfileManager.getInstance(this).addProfile(vpnProfile);
        } catch (IOException | ConfigParser.ConfigParseError ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Clearing selectedServer makes isVpnRunning return false until the next startVpn.
     */
    private void resetConnectionState() {
        connecting = false;
        connectingProgress.setVisibility(View.GONE);
        statusText.setText(R.string.server_not_connected);

        connectButton.setImageResource(R.drawable.ic_btn_connect);
        selectedServer = null;
    }

    /**
     * Built during construction, so onResume's bindService always has a connection object to pass.
     */
    private ServiceConnection serviceConnection = new VpnServiceConnection(this);
}

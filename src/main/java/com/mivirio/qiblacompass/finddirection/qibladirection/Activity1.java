/*
 * Start screen that gates the compass screen and the dial picker behind location permissions and
 * interstitial ads, and offers an optional purchase. onCreate wires everything in one pass: it
 * checks billing, collects the missing location permissions, counts launches in the "dialog"
 * preferences to decide on the premium dialog, requests permissions and attaches click listeners.
 * The answer to request code 101 returns in onRequestPermissionsResult, which can loop back into
 * another request through a rationale dialog. When interstitialAd is loaded, the buttons show it
 * instead of navigating directly, set compassAdPending or dialsAdPending, and onResume clears both
 * flags. Back presses go through a rate dialog that either opens the store listing or ends the
 * app.
 */
package com.mivirio.qiblacompass.finddirection.qibladirection;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import billing.BillingHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mivirio.qiblacompass.finddirection.R;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.util.ArrayList;
import java.util.Iterator;

import app.ads.MainBillingListener;

public class Activity1 extends AppCompatActivity {


    /**
     * Zero, used as the getSharedPreferences mode, as the default and reset value of the launch
     * count, and as a starting index.
     */
    public static final int DEFAULT_FLAG = 0;
    public Button startButton;
    public Button dialsButton;
    /**
     * Location permissions that were not granted when onCreate ran; filled once there and
     * rechecked by onRequestPermissionsResult.
     */
    public ArrayList<String> ungrantedPermissions;
    public ArrayList<String> permissionList = new ArrayList<>();
    /**
     * Refilled from ungrantedPermissions on each code-101 answer; its entries are what the
     * rationale dialog asks for again.
     */
    public ArrayList<String> deniedPermissions = new ArrayList<>();
    public ImageView moreAppsButton;
    public InterstitialAd interstitialAd;
    /**
     * Set instead of starting CompassActivity when an ad is shown from the start button; cleared
     * in onResume.
     */
    public boolean compassAdPending = false;
    /**
     * Set instead of starting SelectDial when an ad is shown from the dials button; cleared in
     * onResume.
     */
    public boolean dialsAdPending = false;
    public ImageView purchaseButton;
    public ConstraintLayout rootLayout;

    /**
     * Checked one by one in onCreate; if any is missing, the whole array is requested under
     * permissionRequestCode.
     */
    public String[] requiredPermissions = { "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.INTERNET" };

    /**
     * Request code for the full requiredPermissions request; onRequestPermissionsResult acts only
     * on 101, so answers under this code get nothing beyond the superclass handling.
     */
    public int permissionRequestCode = 1;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public BillingHelper billingHelper;
    /**
     * The purchase button checks this before it launches a purchase.
     */
    public boolean billingReady = false;
    /**
     * Launch counter loaded from the "count" preference and written back on every onCreate.
     */
    public int launchCount = 0;


    /**
     * Passed to Permissions.check by the start button, so the compass path continues only with
     * both location permissions.
     */
    public String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.startactivity);
        this.permissionList.add("android.permission.ACCESS_FINE_LOCATION");
        this.permissionList.add("android.permission.ACCESS_COARSE_LOCATION");
        this.purchaseButton = findViewById(R.id.btnPurchase);
        // Unavailable billing only produces a toast; the helper below is still created either way.
        if(!BillingHelper.isBillingAvailable(this))
        {
            showToast("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");

        }
        BillingHelper billingHelper = new BillingHelper(this, new MainBillingListener(this));
        this.billingHelper = billingHelper;

        ArrayList<String> arrayList = this.permissionList;
        ArrayList missing = new ArrayList<>();
        // Collects each location permission not yet granted; the result decides whether the 101
        // request is made and is what onRequestPermissionsResult rechecks later.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            boolean granted = checkSelfPermission((String) next) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                missing.add(next);
            }
        }
        this.ungrantedPermissions = missing;


        this.startButton = findViewById(R.id.bstart);
        this.dialsButton = findViewById(R.id.bdials);
        this.moreAppsButton = findViewById(R.id.btnMoreApps);

        // Mode 0 is Context.MODE_PRIVATE; one editor is kept and reused for every write of
        // "count".
        SharedPreferences sharedPreferences = getSharedPreferences("dialog", DEFAULT_FLAG);
        this.prefs = sharedPreferences;
        this.prefsEditor = sharedPreferences.edit();
        // The premium dialog shows on the first launch and again every third launch
        int savedCount = this.prefs.getInt("count", DEFAULT_FLAG);
        this.launchCount = savedCount;
        if (savedCount == 0) {
            showPremiumDialog();
        } else if (savedCount % 3 == 0) {
            showPremiumDialog();
            // Resetting to zero here lets the increment below store 1, which restarts the cycle.
            this.launchCount = DEFAULT_FLAG;
            this.prefsEditor.putInt("count", DEFAULT_FLAG).apply();
        }
        // Trace: a stored count of 0 shows the dialog and stores 1, 1 stores 2, 2 stores 3, and 3
        // shows the dialog, resets, and stores 1, so the dialog appears on launches 1, 4, 7 and so
        // on.
        int newCount = this.launchCount + 1;
        this.launchCount = newCount;
        this.prefsEditor.putInt("count", newCount).apply();

        this.moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                startActivity(new Intent(Activity1.this, MoreAppActivity.class));
            }
        });
        this.purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Counts as online if Wi-Fi, then mobile, then the active network reports a
                // connection; it turns false only when all three are missing or disconnected.
                boolean connected = true;
                ConnectivityManager connectivityManager = (ConnectivityManager) Activity1.this.getSystemService("connectivity");
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (networkInfo == null || !networkInfo.isConnected()) {
                    NetworkInfo networkInfo2 = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    if (networkInfo2 == null || !networkInfo2.isConnected()) {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            connected = false;
                        }
                    }
                }
                // A purchase starts only when online and billingReady is true; each failing case
                // shows its own toast.
                if (!connected) {
                    Activity1.this.showToast("No Internet Connection");
                } else if (Activity1.this.billingReady) {
                    Activity1.this.billingHelper.launchPurchase(Activity1.this);
                } else {
                    Activity1.this.showToast("Billing not initialized.");
                }
            }
        });


        // Only the missing location permissions are asked for here, under code 101, which
        // onRequestPermissionsResult handles.
        if (this.ungrantedPermissions.size() > 0) {
            ArrayList pending = this.ungrantedPermissions;
            requestPermissions((String[]) pending.toArray(new String[pending.size()]), 101);
        }

        // Stops at the first permission in requiredPermissions that is not granted; an empty array
        // leaves the flag true and requests nothing.
        boolean isAllPermissionGranted = true;
        String[] required = this.requiredPermissions;
        if (!(required == null)) {
            int length = required.length;
            int index = DEFAULT_FLAG;
            while (true) {
                if (index < length) {
                    if (!(ContextCompat.checkSelfPermission(this, required[index]) == PackageManager.PERMISSION_GRANTED)) {
                        isAllPermissionGranted = false;
                        break;
                    }
                    index++;
                } else {
                    break;
                }
            }
        }
        if (!isAllPermissionGranted) {
            // This second request comes right after the 101 request in the same onCreate pass.
            ActivityCompat.requestPermissions(this, this.requiredPermissions, this.permissionRequestCode);
        }

        this.dialsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // With an ad loaded, the ad is shown instead of opening SelectDial and
                // dialsAdPending records the choice; without one, SelectDial opens at once.
                InterstitialAd ad = Activity1.this.interstitialAd;
                if (ad != null) {
                    Activity1.this.dialsAdPending = true;
                    ad.show(Activity1.this);
                    return;
                }
                Intent intent = new Intent(Activity1.this, SelectDial.class);
                Activity1.this.startActivity(intent);
            }
        });
        this.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The permission library runs the prompt, and onGranted runs only once both
                // location permissions are held.
                Permissions.check(Activity1.this, Activity1.this.locationPermissions, null, new PermissionHandler() {

                    @Override
                    public final void onGranted() {
                        InterstitialAd ad = Activity1.this.interstitialAd;
                        // Same pattern as the dials button: a loaded ad is shown and
                        // compassAdPending is set, otherwise CompassActivity opens directly.
                        if (ad != null) {
                            Activity1.this.compassAdPending = true;
                            ad.show(Activity1.this);
                            return;
                        }
                      Intent intent = new Intent(Activity1.this, CompassActivity.class);
                        Activity1.this.startActivity(intent);
                    }
                });
            }
        });

    }
    @TargetApi(23)
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            // Only this answer's denials count, so a repeated request adds no duplicates.
            this.deniedPermissions.clear();
            Iterator it = this.ungrantedPermissions.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                boolean granted = checkSelfPermission((String) next) == PackageManager.PERMISSION_GRANTED;
                if (!granted) {
                    this.deniedPermissions.add((String) next);
                }
            }
            // The rationale check looks at the first denied permission only; when it is false, no
            // dialog appears and the denials just stay recorded.
            if (this.deniedPermissions.size() > 0 && shouldShowRequestPermissionRationale((String) this.deniedPermissions.get(DEFAULT_FLAG))) {
                // OK re-requests the denied permissions under 101, which lands back in this method
                // for another round.
                DialogInterface.OnClickListener actionListener = new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        ArrayList denied = Activity1.this.deniedPermissions;
                        Activity1.this.requestPermissions((String[]) denied.toArray(new String[denied.size()]), 101);
                    }
                };
                // Cancel closes this screen, because the dialog treats the permissions as
                // required.
                DialogInterface.OnClickListener closeListener = new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        Activity1.this.finish();
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Not cancelable, so the user must pick OK or Cancel.
                builder.P.mCancelable = false;
                builder.P.mMessage = "These permissions are mandatory for the application. Please allow access.";
                builder.setPositiveButton("OK", actionListener);
                builder.setNegativeButton("Cancel", closeListener);
                builder.create().show();
            }
        }
    }

    public final void showInterstitialAd() {
        if (this.interstitialAd != null) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = new AdRequest(builder);
            // On success the new ad gets an AdNavigationCallback and becomes interstitialAd, which
            // the buttons then show; on failure the field is cleared, so the buttons navigate
            // directly.
            InterstitialAd.load(this, getResources().getString(R.string.interstitial_key), request, new InterstitialLoadListener() {
                @Override
                public final void onAdFailedToLoad(LoadAdError error) {
                    Activity1.this.interstitialAd = null;
                }

                @Override
                public final void onAdLoaded(InterstitialAd ad) {
                    // Here "this" is the load listener, whose activity field holds the enclosing
                    // Activity1.
                    ad.setFullScreenContentCallback(new AdNavigationCallback(this));
                    Activity1.this.interstitialAd = ad;
                    Log.i("LocationOnOff", "onAdLoaded");
                }
            });
        }
    }
    public final void showRateDialog() {
        // The builder keeps its default cancelability, so the dialog can be dismissed without
        // either button and the screen stays open.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.P.mMessage = "We value your feedback. Would you please take a moment to rate us before you go?";
        builder.setPositiveButton("Rate", new DialogInterface.OnClickListener() {

            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // The market: URI needs an installed store app; if starting it throws, the https
                // listing is tried next, and if that also throws, a toast is shown.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("market://details?id=" + Activity1.this.getPackageName()));

                    Activity1.this.startActivity(intent);
                    Activity1.this.finish();
                } catch (Exception e1) {
                    try {
                        Uri uri = Uri.parse("https://market.android.com/details?id=" + Activity1.this.getPackageName());
                        Intent fallbackIntent = new Intent("android.intent.action.VIEW", uri);
                        Activity1.this.finish();
                        Activity1.this.startActivity(fallbackIntent);
                    } catch (Exception e2) {
                        Toast.makeText(Activity1.this, "No Application Found to closingPot link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        builder.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {

            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // finish followed by System.exit(0) ends the whole process, not just this screen.
                Activity1.this.finish();
                System.exit(0);
            }
        });
        builder.create().show();
    }
    @Override
    public final void onBackPressed() {
        showRateDialog();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both flags reset each time the screen comes back, so a choice made before an ad does not
        // carry over to the next click.
        this.compassAdPending = false;
        this.dialsAdPending = false;
    }
    /**
     * Full-screen dialog built from the premium_dialog layout; its close icon dismisses it and its
     * other icon launches a purchase directly.
     */
    public final void showPremiumDialog() {
        Dialog dialog = new Dialog(this, R.style.AppBaseTheme);
        dialog.setContentView(R.layout.premium_dialog);
        dialog.show();
        ImageView imageView = dialog.findViewById(R.id.dialog_close);
        ImageView imageView2 = dialog.findViewById(R.id.dialog_con);
        imageView.setOnClickListener(new DismissDialogListener(dialog));
        imageView2.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                Activity1.this.billingHelper.launchPurchase(Activity1.this);
            }
        });
    }
    public final void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_LONG).show();
    }

    /**
     * Abstract base for the ad load callback; it keeps the enclosing activity in a field so
     * whatever receives the listener can reach it.
     */
    public abstract class InterstitialLoadListener extends InterstitialAdLoadCallback {
        public final Activity1 activity = Activity1.this;
    }
}

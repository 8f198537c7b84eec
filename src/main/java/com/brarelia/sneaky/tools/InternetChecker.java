package com.brarelia.sneaky.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online, and tells the user when it is not.
 */
public class InternetChecker {

    private final Context context;

    public InternetChecker(Context context) {
        this.context = context;
    }

    /**
     * True when the ConnectivityManager reports an active network that is connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Shows the no-connection dialog over the screen in front (MyApplication.ACTIVITY). Its button
     * only closes it; the try-again button stays for the retry.
     */
    public void showDialog2() {
        new AlertDialog.Builder(MyApplication.ACTIVITY)
                .setTitle("No connection")
                .setMessage("There is no internet connection. Connect, then tap Try again.")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}

/*
 * Shared base for the app's fragments, holding helpers for logging, toasts, fragment transactions,
 * a connectivity check and dialogs. Every transaction helper works through getActivity() on the
 * host's fragment_container, so the fragment must be attached when they are called. The dialog
 * fields keep a reference to the last validation and error dialog. Each show call first dismisses
 * the previous one if it is still on screen, so dialogs of the same kind don't stack.
 */
package com.it.q8padeladmin.fragment;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.it.q8padeladmin.R;
import com.it.q8padeladmin.dialog.DialogAPIError;
import com.it.q8padeladmin.dialog.DialogValidation;

import java.util.ArrayList;

public class BaseFragment extends Fragment {
    Dialog dialogOK = null;
    Dialog dialogValidation = null, dialogUpdate = null;
    Dialog dialogNetworkError = null;
    Dialog dialogError = null;

    private ConnectivityManager cm;

    /**
     * Logs at info level with the value prefixed by ": ".
     */
    public void printLog(String tag, String value) {
        Log.i(tag, ": " + value);
    }

    public void toastMessage(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Upper-cases only the first character, e.g. "court" becomes "Court". An empty string makes
     * substring(0, 1) throw StringIndexOutOfBoundsException, and null throws NullPointerException.
     */
    public String capsFirstCharacter(String msg) {
        return msg.substring(0, 1).toString().toUpperCase() + msg.substring(1).toString();
    }

    public void replaceFragmentWithoutBack(Fragment fragment, String fragmentName) {
        // Replace removes whatever sits in fragment_container; with no back stack entry, back does
        // not return to the old screen. commitAllowingStateLoss lets this run after the activity
        // saved its state, but the change may be lost if the activity is later restored.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, fragmentName)
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commitAllowingStateLoss();
    }

    //--------------------- Replace Fragment with Back Stack ---------------------//
    public void replaceFragmentWithBack(Fragment fragment, String fragmentName) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, fragmentName)
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(fragmentName)
                .commitAllowingStateLoss();
    }

    //--------------------- Add Fragment with Back Stack ---------------------//
    public void addFragmentWithBack(Fragment fragment, String fragmentName) {
        // Add keeps the current fragment in the container underneath the new one; popping this
        // entry removes only the added fragment.
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment, fragmentName)
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(fragmentName)
                .commitAllowingStateLoss();
    }

    //--------------------- Show Fragment without Back Stack ---------------------//
    public void showFragmentWithoutBack(Fragment fragment, String fragmentName) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, fragmentName)
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commitAllowingStateLoss();
    }

    //--------------------- Show Fragment with Back Stack ---------------------//
    public void showFragmentWithBack(Fragment fragment, String fragmentName) {
        // The back stack entry is named after the tag, so popBackStack(fragmentName, ...) can
        // later target it.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, fragmentName)
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(fragmentName)
                .commitAllowingStateLoss();
    }

    /**
     * check Internet connection
     */

    public boolean isNetworkAvailable() {
        boolean isConnected;
        try {
            // getActiveNetworkInfo returns null when no network is active, which counts as
            // offline. Any exception, such as getActivity() returning null when detached, is
            // printed and reported as false.
            cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            isConnected = activeNetwork != null
                    && activeNetwork.isConnected();
            if (isConnected) {
                return true;
            }
        } catch (Exception e) {

            e.printStackTrace();

        }
        return false;
    }

    public void clearBackStackLocal() {
        // Popping the oldest entry inclusively also pops every entry above it. With three entries,
        // all three go, which returns to the fragment committed without back stack.
        FragmentManager manager = getActivity().getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry first = manager.getBackStackEntryAt(0);
            manager.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public void refresh() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        Fragment currentFragment = fm.findFragmentById(R.id.fragment_container);
        // If fragment_container holds no fragment, currentFragment is null and this call throws
        // NullPointerException.
        String tag = currentFragment.getTag();


        Log.i("ContentValues", "refresh: " + tag);
        Fragment frg = null;

        frg = getActivity().getSupportFragmentManager().findFragmentByTag(tag);
        final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // Detaching and attaching in one transaction tears down and rebuilds the fragment's view,
        // so onCreateView and onViewCreated run again.
        ft.detach(frg);
        ft.attach(frg);
        ft.commit();

    }

    public void dialogValidation(Context context, String title, String subTitle, ArrayList<String> list) {

        if (dialogValidation != null && dialogValidation.isShowing()) {
            // The old dialog is dismissed before its reference is overwritten, so no dialog stays
            // on screen with nothing left to close it.
            dialogValidation.dismiss();
        }
        dialogValidation = new DialogValidation(context, title, subTitle, list);
        dialogValidation.show();
    }

    public void dialogError(Context context, String msg) {
        if (dialogError != null && dialogError.isShowing()) {
            dialogError.dismiss();
        }
        dialogError = new DialogAPIError(context, msg);
        dialogError.show();
    }
}

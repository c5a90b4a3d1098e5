/*
 * Shows the app's privacy policy page in a WebView inside a binding-based fragment. When the view
 * is ready it sets the toolbar title. If there is a connection it shows a loading state, sets up
 * the WebView and loads the policy URL from the project defaults; without a connection it shows
 * the no-internet state. A WebViewClient turns the loading state off when the page finishes. The
 * nested Inflater gives the base class a three-argument function that inflates the binding.
 */
package ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.functions.Function3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.BaseBindingFragment;

import app.viewbinding.ActivityPrivacyPolicyBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.bpntrack.bpntrackv2.R;

import welratec.trakzee.extra.ProjectDefaults;

public final class PrivacyPolicyFragment extends BaseBindingFragment<ActivityPrivacyPolicyBinding> {
    public PrivacyPolicyFragment() {
        // The base fragment calls this function reference to inflate the binding that getBinding
        // returns later.
        super(Inflater.INSTANCE);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private final void configureWebView() {
        // onPageFinished is where loading is switched off, so this client has to be installed
        // before loadUrl, or the loading indicator would stay visible.
        getBinding().webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                super.onPageFinished(view, url);
                PrivacyPolicyFragment.this.showLoading(false);
            }
        });
        // JavaScript is turned on for the loaded page, which is why the lint warning is suppressed
        // above.
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        getBinding().webView.setHorizontalScrollBarEnabled(false);
    }

    private final void loadPrivacyPolicy() {
        // The address comes from ProjectDefaults rather than from fragment arguments, so every
        // instance loads the same page.
        getBinding().webView.loadUrl(ProjectDefaults.INSTANCE.getPrivacyPolicyUrl());
    }

    @Override
    protected String getScreenName() {
        return "privacy_policy";
    }

    @Override
    protected void onViewReady(View rootView, Bundle bundle) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        String string = getString(R.string.drawer_9999);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.drawer_9999)");
        setToolbarTitle(string);
        // Loading is shown before the WebView is configured and the URL is loaded, so the later
        // onPageFinished callback has something to hide.
        if (isInternetAvailable()) {
            showLoading(true);
            configureWebView();
            loadPrivacyPolicy();
            return;
        }
        showNoInternet();
    }

    // Function reference to the binding's inflate method, handed to the base fragment
    static final class Inflater extends FunctionReferenceImpl implements Function3 {
        /**
         * One shared instance is enough because the reference holds no state.
         */
        public static final Inflater INSTANCE = new Inflater();

        Inflater() {
            // Passes the arity 3, the owner class, the method name, its signature and flags to the
            // function-reference base.
            super(3, ActivityPrivacyPolicyBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/ActivityPrivacyPolicyBinding;", 0);
        }

        public final ActivityPrivacyPolicyBinding inflate(LayoutInflater p0, ViewGroup viewGroup, boolean attachToParent) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            return ActivityPrivacyPolicyBinding.inflate(p0, viewGroup, attachToParent);
        }

        @Override
        public Object invoke(Object inflater, Object parent, Object attachToParent) {
            // Casts each argument to its type. The third is unboxed, so a null or non-Boolean
            // value there throws.
            return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
        }
    }
}

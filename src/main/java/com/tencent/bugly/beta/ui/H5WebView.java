/*
 * Configures a WebView for in-app web pages. The one-argument constructor turns on JavaScript,
 * zoom, wide viewport, overview layout, automatic image loading and UTF-8 text. It also removes
 * several named JavaScript interfaces and installs a view client and a chrome client. The view
 * client loads every navigated URL in this same view, and the chrome client answers new-window
 * requests by handing back this same view, while refusing geolocation. Each method runs as a loop
 * whose switch is keyed on the hash of a state string; each case does one step and assigns the
 * next state, and only a return case leaves the loop.
 */
package com.tencent.bugly.beta.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class H5WebView extends WebView
{
	/**
	 * Assigned only by the one-argument constructor; views built through the other two
	 * constructors keep it null.
	 */
	private Context mContext;

	/**
	 * Only this constructor calls init, so the settings, clients and interface removals apply only
	 * to views created in code from a bare Context.
	 */
	public H5WebView(Context context)
	{
		super(context);
		mContext = context;
		init();
	}

	/**
	 * Calls neither init nor assigns mContext, so a view built this way keeps the platform's
	 * default settings, clients and JavaScript interfaces.
	 */
	public H5WebView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Same as the two-argument constructor: no init, default settings and clients.
	 */
	public H5WebView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * On each pass the case label is state.hashCode() XOR 0x33 XOR 0x7365d69c, which reduces to
	 * hashCode XOR 0x7365d6af because 0x33 XOR 0x9c is 0xaf. Editing any state literal therefore
	 * changes which step runs next.
	 */
	private void init()
	{
		String state = "\u06eb\u06e6\u06e6\u06e4\u06e8\u06d9\u06df\u06d8\u06e5\u06df\u06dc\u06d8\u06e8\u06e7\u06e0";
		// Stays null until the getSettings step runs, so every step that calls a setter on it
		// depends on that step coming earlier in the chain; otherwise it throws a
		// NullPointerException.
		WebSettings settings = null;
		loop:
		while (true)
		{
			// Each case both acts and picks its successor; break re-enters the loop with the new
			// state, while the version-check cases jump back with continue loop.
			switch (state.hashCode() ^ 0x33 ^ 0x7365d69c)
			{
				case 262865239:
					// The only exit from init, so every configuration step must be reached before
					// this state is assigned.
					return;
				case -1107427296:
					// Removes this named bridge object from the page's JavaScript environment so
					// page scripts can no longer call it; the two accessibility removals below
					// work the same way.
					removeJavascriptInterface("searchBoxJavaBridge_");
					state = "\u06d8\u06dc\u06e1\u06d8\u06df\u06da\u06d8\u06d8\u06e2\u06e2\u06e6\u06d8\u06d8\u06d8\u06d8\u06d8\u06e6\u06da\u06dc\u06d8";
					break;
				case -1298877853:
					// Keeps link navigation inside this view rather than handing it to another
					// app.
					setWebViewClient(new BaseWebViewClient());
					state = "\u06e0\u06d6\u06e1\u06e7\u06da\u06d8\u06e6\u06e6\u06da\u06e6\u06e8\u06d8\u06d8\u06e5\u06e1\u06df\u06e7\u06ec\u06eb";
					break;
				case -958139528:
					settings = getSettings();
					state = "\u06e2\u06e0\u06dc\u06d8\u06d9\u06e8\u06db\u06e0\u06db\u06e5\u06e5\u06e6\u06d8\u06e7\u06e5\u06d8\u06d8\u06e5\u06e8\u06e5\u06d8";
					break;
				case -1503308055:
					settings.setLoadWithOverviewMode(true);
					state = "\u06e1\u06e8\u06e5\u06d8\u06db\u06d8\u06db\u06d8\u06e0\u06d7\u06e4\u06e5\u06d8\u06e0\u06eb\u06d7\u06eb\u06df\u06e2\u06d7\u06e5\u06e5";
					break;
				case -1642698951:
					// newWin later sets this same flag to false on the same settings object, so
					// the value that holds is whichever of the two steps runs last in the chain.
					settings.setSupportMultipleWindows(true);
					state = "\u06ec\u06da\u06e1\u06d8\u06eb\u06e4\u06e6\u06d6\u06d6\u06d8\u06e1\u06db\u06e4\u06d8\u06e8\u06d7\u06e0\u06d6\u06e7\u06e0\u06e7\u06d6";
					break;
				case 93779910:
					settings.setUseWideViewPort(true);
					state = "\u06e4\u06d8\u06dc\u06d8\u06e4\u06da\u06dc\u06dc\u06dc\u06d6\u06d8\u06e2\u06e6\u06d8\u06df\u06db\u06d6\u06d8\u06d7\u06e7\u06e0\u06d6\u06e5\u06e8\u06d8\u06e1\u06d9\u06e5\u06d8\u06e2\u06e7\u06e5";
					break;
				case -777892196:
					settings.setSupportZoom(true);
					state = "\u06eb\u06ec\u06e8\u06d8\u06e0\u06d7\u06d9\u06df\u06e8\u06d6\u06d8\u06e8\u06e2\u06e8\u06d8\u06e6\u06d7\u06e1\u06eb\u06dc\u06e1";
					break;
				case -1723080126:
					// Supplies the handlers for new windows, icons and geolocation prompts.
					setWebChromeClient(new BaseWebChromeClient());
					state = "\u06e6\u06dc\u06e1\u06e2\u06e4\u06e6\u06d8\u06db\u06e7\u06e5\u06e6\u06e4\u06e6\u06d8\u06e2\u06d8\u06e5\u06d9\u06e5\u06e8\u06d8\u06e8\u06d6\u06e5\u06d8\u06d7\u06ec\u06e8\u06d8\u06e0\u06e5\u06d8";
					break;
				case -1428512150:
					// Passes the shared settings object, so newWin's changes land on this view's
					// settings.
					newWin(settings);
					state = "\u06d9\u06da\u06e1\u06d8\u06e5\u06ec\u06dc\u06e2\u06e6\u06d6\u06d8\u06eb\u06df\u06e8\u06d8\u06e4\u06e0\u06e0\u06e4\u06e5\u06da\u06df\u06e8\u06d6\u06df\u06d9\u06d6\u06d8";
					break;
				case 385242949:
					// With NEVER_ALLOW, a page loaded over HTTPS does not load subresources over
					// HTTP.
					settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
					state = "\u06e7\u06d9\u06d8\u06d8\u06e1\u06e0\u06ec\u06eb\u06d9\u06ec\u06e8\u06e5\u06d7\u06e0\u06e1\u06e6";
					break;
				case 1999067938:
					settings.setJavaScriptEnabled(true);
					state = "\u06df\u06e0\u06dc\u06d8\u06d9\u06e4\u06d7\u06d7\u06d6\u06d9\u06e4\u06ec\u06e7\u06eb\u06d8\u06d8\u06eb\u06e5\u06e7";
					break;
				// The first inner pass tests the SDK level and stores one of two inner states. The
				// next pass maps that state to a case that sets the outer state and jumps back.
				// One of those outer states is the same literal the accessibilityTraversal step
				// assigns afterward, so that path rejoins the chain past the interface removals.
				case -1492771222:
					{
						// removes the default JavaScript interfaces only on API 11 and above
						String innerState = "\u06dc\u06d6\u06e6\u06d8\u06da\u06da\u06e8\u06df\u06e7\u06e5\u06e8\u06d8\u06ec\u06e0\u06e0\u06d8\u06e8\u06e2\u06e2\u06d9\u06e2\u06e6";
						// This loop leaves only through continue loop, so control never falls
						// through into the next case label.
						while (true)
						{
							// The inner selector uses its own constant, 0xe369e1db, independent of
							// the outer one.
							switch (innerState.hashCode() ^ 0xe369e1db)
							{
								case -726746039:
									innerState = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? "\u06dc\u06d8\u06e6\u06d9\u06df\u06e7\u06db\u06ec\u06e6\u06d7\u06da\u06ec\u06e8\u06e6\u06dc" : "\u06d8\u06ec\u06da\u06e8\u06e2\u06e6\u06da\u06d7\u06e1\u06d8\u06d7\u06e0\u06d8\u06e4\u06e7\u06e2\u06e6\u06da\u06dc\u06d8\u06d8\u06d6\u06e8\u06d8\u06eb\u06e0\u06e7\u06da\u06e8\u06e6\u06d8";
									break;
								case 791962379:
									state = "\u06db\u06e4\u06e8\u06d8\u06d8\u06df\u06e5\u06d8\u06e7\u06db\u06d7\u06eb\u06e7\u06e0\u06e5\u06e7\u06d8\u06d6\u06ec\u06dc\u06d8\u06df\u06d7\u06db";
									continue loop;
								case 1060220712:
									innerState = "\u06d9\u06dc\u06e7\u06ec\u06db\u06e0\u06e1\u06e6\u06d8\u06e6\u06da\u06ec\u06ec\u06d9\u06dc\u06d8\u06e2\u06db\u06da\u06d8\u06e6\u06d8\u06d8\u06e4\u06e0";
									break;
								case 2001664721:
									state = "\u06e6\u06d8\u06e0\u06d8\u06df\u06e7\u06d8\u06df\u06d6\u06d8\u06eb\u06e4\u06dc\u06e7\u06e1\u06dc\u06d8\u06e2\u06db\u06e6\u06d8\u06da\u06d6\u06e5\u06d8";
									continue loop;
							}
						}
					}
				// Follows the same two-pass pattern as the block above. One of its outer states
				// equals the literal the mixed-content step assigns after it runs, so that path
				// goes on as if the step had run without ever calling the setter.
				case -876037628:
					{
						// sets the mixed content mode only above API 21
						String innerState = "\u06da\u06e8\u06e7\u06d8\u06e7\u06e4\u06eb\u06e7\u06e0\u06e4\u06e1\u06d6\u06e1\u06eb\u06e6\u06e4";
						while (true)
						{
							switch (innerState.hashCode() ^ 0x85f72370)
							{
								case -1864780658:
									innerState = "\u06d7\u06d6\u06dc\u06e8\u06e8\u06df\u06e1\u06e5\u06e4\u06e5\u06e4\u06eb\u06e6\u06d7\u06df\u06e0\u06d8\u06eb";
									break;
								case -1149114624:
									state = "\u06e7\u06d9\u06d8\u06d8\u06e1\u06e0\u06ec\u06eb\u06d9\u06ec\u06e8\u06e5\u06d7\u06e0\u06e1\u06e6";
									continue loop;
								case -471565885:
									state = "\u06df\u06ec\u06ec\u06e2\u06df\u06e4\u06df\u06df\u06e5\u06df\u06d7\u06da\u06df\u06e7\u06e0\u06df\u06d9\u06d7\u06d6\u06d6\u06df\u06d7\u06ec";
									continue loop;
								case 538369641:
									// Strictly greater than LOLLIPOP, so API 21 itself takes the
									// other branch.
									innerState = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ? "\u06dc\u06eb\u06e2\u06e2\u06ec\u06e5\u06db\u06e2\u06e0\u06d9\u06e4\u06dc\u06d6\u06e7\u06da\u06db\u06e5\u06e4\u06e2\u06e4\u06e2\u06d6\u06e5\u06d8\u06d8" : "\u06d7\u06e5\u06e8\u06e6\u06e6\u06e4\u06d8\u06e1\u06e8\u06e0\u06d6\u06e0\u06e4\u06e6\u06d7\u06eb\u06ec\u06d6\u06ec\u06e7\u06dc\u06df\u06df\u06d7\u06d7\u06e1\u06e5";
									break;
							}
						}
					}
				// Performs no action and only advances the state.
				case -936425209:
					state = "\u06e8\u06d7\u06e0\u06d7\u06e5\u06d8\u06e6\u06e4\u06e6\u06e5\u06d8\u06da\u06e5\u06e6\u06d6\u06d8\u06eb\u06eb\u06ec\u06e8\u06df\u06df";
					break;
				case 1237132993:
					// Leaves network image fetching unblocked; together with automatic image
					// loading, this lets remote images appear without a separate reload.
					settings.setBlockNetworkImage(false);
					state = "\u06d8\u06dc\u06dc\u06d8\u06e4\u06dc\u06dc\u06e6\u06d8\u06e1\u06db\u06db\u06e1\u06d8\u06da\u06e1\u06dc\u06d8\u06dc\u06e2\u06e6\u06d6\u06e7\u06da\u06e2\u06db\u06ec";
					break;
				case -141507057:
					// Used to decode page text when the response does not declare its own
					// encoding.
					settings.setDefaultTextEncodingName("utf-8");
					state = "\u06e1\u06e2\u06da\u06ec\u06e8\u06e7\u06d8\u06e0\u06eb\u06ec\u06d8\u06d9\u06d6\u06d8\u06e4\u06e7\u06e6\u06d8\u06d9\u06e8\u06d7\u06db\u06e7\u06db\u06e6\u06d6\u06d6\u06d8";
					break;
				case -131537545:
					removeJavascriptInterface("accessibility");
					state = "\u06e2\u06da\u06e1\u06d8\u06ec\u06e8\u06df\u06eb\u06e7\u06e1\u06e4\u06e1\u06d9\u06d6\u06e4\u06d6\u06e7\u06e2\u06d7\u06df\u06e1\u06d8\u06d8\u06e5\u06e1\u06ec";
					break;
				case 2021449280:
					removeJavascriptInterface("accessibilityTraversal");
					state = "\u06e6\u06d8\u06e0\u06d8\u06df\u06e7\u06d8\u06df\u06d6\u06d8\u06eb\u06e4\u06dc\u06e7\u06e1\u06dc\u06d8\u06e2\u06db\u06e6\u06d8\u06da\u06d6\u06e5\u06d8";
					break;
				case -1750502845:
					settings.setLoadsImagesAutomatically(true);
					state = "\u06df\u06db\u06e2\u06dc\u06e0\u06e5\u06d8\u06d8\u06ec\u06dc\u06d8\u06d9\u06e8\u06d7\u06e8";
					break;
				// A state whose hash matches no label keeps its value and spins forever, so every
				// state literal must hash to an existing case.
				default:
					continue loop;
			}
		}
	}

	/**
	 * Routes each navigation back into the same WebView. Its selector is hashCode XOR 0xee XOR
	 * 0xe18afc42, which reduces to hashCode XOR 0xe18afcac.
	 */
	static class BaseWebViewClient extends WebViewClient
	{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			String state = "\u06e2\u06ec\u06e1\u06d8\u06e1\u06db\u06ec\u06e1\u06d8\u06e1\u06e5\u06d9\u06e1\u06e5\u06d7\u06e5\u06e7\u06e4\u06e0\u06d6\u06e7\u06e1\u06e1\u06d8\u06d8\u06d6\u06df\u06df";
			loop:
			while (true)
			{
				switch (state.hashCode() ^ 0xee ^ 0xe18afc42)
				{
					case 91955126:
						// Loads the URL in the view that asked, not necessarily the enclosing
						// H5WebView instance.
						view.loadUrl(url);
						state = "\u06e2\u06e7\u06e0\u06e2\u06e6\u06d6\u06e7\u06e1\u06e4\u06db\u06d8\u06e1\u06e2\u06e1\u06d8\u06df\u06e8\u06dc\u06e1\u06e5\u06e2\u06df\u06e4\u06e8\u06d8\u06ec\u06df\u06d8\u06d8";
						break;
					case 527405429:
						state = "\u06da\u06da\u06e6\u06d9\u06e4\u06e7\u06eb\u06d6\u06e1\u06d8\u06e0\u06db\u06eb\u06e1\u06e1\u06d8\u06da";
						break;
					case 821045869:
						state = "\u06ec\u06e2\u06d7\u06ec\u06e5\u06dc\u06d8\u06e5\u06e2\u06db\u06da\u06e1\u06df\u06e7\u06e1\u06d8\u06df\u06d8\u06e1\u06d8";
						break;
					case 1047859858:
						state = "\u06d7\u06df\u06eb\u06e6\u06d9\u06d9\u06da\u06e1\u06d8\u06d8\u06d7\u06e8\u06e4\u06ec\u06ec\u06eb\u06dc\u06e2\u06d6\u06d8\u06e6\u06ec\u06db\u06ec\u06e8\u06e6\u06d8";
						break;
					case -388194249:
						// Returning true tells WebView the app has taken over this navigation, so
						// the URL is loaded only by the call above.
						return true;
					default:
						continue loop;
				}
			}
		}
	}

	/**
	 * Handles window, icon and geolocation events. It keeps no state of its own, so one instance
	 * could serve any number of views.
	 */
	public static class BaseWebChromeClient extends WebChromeClient
	{
		/**
		 * Fulfils a new-window request by reusing the requesting view: popup content loads into it
		 * and replaces the current page. WebView only asks this when multiple-window support is
		 * on.
		 */
		@Override
		public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg)
		{
			String s = "\u06d6\u06d9\u06e5\u06e5\u06e2\u06e7\u06d7\u06ec\u06dc\u06d8\u06ec\u06d8\u06dc\u06d8\u06d6\u06e4\u06e8\u06d8\u06e5\u06d9\u06d6\u06e5\u06e7\u06e0\u06e4\u06e1\u06e1";
			loop:
			while (true)
			{
				switch (s.hashCode() ^ 0x264 ^ 0xd97665a1)
				{
					case -1777192589:
						// Must run after the transport has received its view; sending the message
						// is what lets WebView go on and load the new window's content.
						resultMsg.sendToTarget();
						s = "\u06e8\u06e8\u06e5\u06e0\u06ec\u06e8\u06d8\u06e6\u06e2\u06e5\u06e2\u06e6\u06d8\u06e1\u06e4\u06e8\u06d8\u06db\u06eb\u06e1\u06db\u06dc\u06d6\u06d8\u06e7\u06e0\u06eb\u06d6\u06d7\u06e2";
						break;
					case -1151867714:
						s = "\u06e6\u06db\u06df\u06d6\u06dc\u06db\u06e5\u06e6\u06e1\u06d6\u06e4\u06d9\u06d8\u06e2\u06eb\u06d8\u06e6\u06e7\u06e8\u06e7\u06e8\u06d8";
						break;
					case 452331393:
						// Returning true signals that a window was supplied and resultMsg has been
						// sent.
						return true;
					case -910349103:
						s = "\u06e2\u06e5\u06e4\u06eb\u06eb\u06d9\u06e2\u06dc\u06eb\u06df\u06df\u06e6\u06dc\u06d8\u06e4";
						break;
					case -606173914:
						s = "\u06d8\u06d8\u06d7\u06ec\u06e6\u06e8\u06e5\u06ec\u06e5\u06d8\u06d8\u06d6\u06e2\u06ec\u06e2\u06dc\u06e2\u06e6\u06e6\u06e4\u06d6\u06d8";
						break;
					case -205771860:
						s = "\u06e1\u06e2\u06d8\u06d8\u06e4\u06d7\u06dc\u06e4\u06d6\u06e1\u06e1\u06e2\u06eb\u06d6\u06df\u06e2\u06e6\u06e6\u06eb\u06eb\u06eb\u06ec\u06da\u06d9\u06d9";
						break;
					case 1691929970:
						s = "\u06e6\u06e2\u06e8\u06d8\u06eb\u06e4\u06ec\u06d8\u06df\u06eb\u06e4\u06df\u06e8\u06e8\u06e0\u06d8\u06ec\u06e1\u06e8\u06d8\u06e6\u06ec\u06e5\u06d8\u06e0\u06e4\u06e6";
						break;
					// Expects resultMsg.obj to be a WebView.WebViewTransport; any other object
					// would throw a ClassCastException at this cast.
					case -241432136:
						((WebView.WebViewTransport) resultMsg.obj).setWebView(view);
						s = "\u06da\u06e7\u06e6\u06e6\u06d8\u06d6\u06d8\u06e8\u06df\u06dc\u06dc\u06e6\u06df\u06e0\u06e0\u06db\u06e2\u06e7\u06e5\u06d8";
						break;
					default:
						continue loop;
				}
			}
		}

		/**
		 * Only forwards the icon to the superclass; the bitmap is not kept here.
		 */
		@Override
		public void onReceivedIcon(WebView view, Bitmap icon)
		{
			String state = "\u06e4\u06e5\u06d6\u06e4\u06e4\u06dc\u06d8\u06e6\u06e4\u06d6\u06d8\u06d8\u06e0\u06e6\u06e7\u06e1\u06d6\u06d8\u06d9\u06e7\u06dc\u06db\u06e0";
			loop:
			while (true)
			{
				switch (state.hashCode() ^ 0x136 ^ 0xd6810f26)
				{
					case 619820189:
						return;
					case -2004943074:
						state = "\u06e2\u06d7\u06e1\u06d8\u06e1\u06ec\u06db\u06e8\u06e5\u06d8\u06eb\u06e2\u06eb\u06db\u06d8\u06eb\u06e0\u06db\u06e5";
						break;
					case 1095242793:
						super.onReceivedIcon(view, icon);
						state = "\u06dc\u06d6\u06e1\u06e4\u06e5\u06da\u06da\u06ec\u06e8\u06da\u06e7\u06e7\u06e5\u06d8\u06e7\u06d7\u06db\u06d7\u06d9\u06ec\u06e8\u06db\u06e7\u06df\u06e0\u06d7\u06d7";
						break;
					case -410598758:
						state = "\u06da\u06ec\u06e8\u06d8\u06e8\u06e1\u06e8\u06d8\u06e1\u06d7\u06d6\u06dc\u06da\u06e0\u06da\u06d7\u06dc\u06e8\u06e1\u06d9";
						break;
					case -101496450:
						state = "\u06e8\u06df\u06e5\u06e2\u06d9\u06ec\u06d8\u06d9\u06e2\u06d8\u06eb\u06d6\u06d8\u06e7\u06e6\u06eb\u06df\u06db\u06d9\u06d8\u06e7\u06e2\u06e8\u06e2\u06db";
						break;
					default:
						continue loop;
				}
			}
		}

		/**
		 * Only forwards to the superclass; since the prompt is never shown, nothing has to be
		 * hidden here.
		 */
		@Override
		public void onGeolocationPermissionsHidePrompt()
		{
			String s = "\u06df\u06eb\u06d8\u06d8\u06e5\u06d6\u06e4\u06d6\u06e0\u06eb\u06d9\u06e0\u06ec\u06d6\u06eb";
			loop:
			while (true)
			{
				switch (s.hashCode() ^ 0x1b7 ^ 0xa541c1bc)
				{
					case -1443395701:
						s = "\u06e5\u06db\u06d6\u06d8\u06e8\u06df\u06e1\u06e5\u06df\u06e0\u06dc\u06db\u06d7\u06e1\u06e1\u06db";
						break;
					case 1243335132:
						super.onGeolocationPermissionsHidePrompt();
						s = "\u06e1\u06e1\u06e0\u06da\u06d6\u06e6\u06ec\u06d8\u06d8\u06ec\u06e2\u06d8\u06d8\u06eb\u06d7\u06e0\u06d9\u06d9\u06e7\u06e5\u06e4\u06dc\u06d8";
						break;
					case 61072717:
						return;
					default:
						continue loop;
				}
			}
		}

		/**
		 * Answers every origin's request without asking the user.
		 */
		@Override
		public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
		{
			String state = "\u06ec\u06db\u06e0\u06e7\u06e5\u06e6\u06e6\u06d7\u06d6\u06eb\u06d6\u06df\u06df\u06df\u06d8\u06d8\u06eb\u06e5\u06eb";
			loop:
			while (true)
			{
				switch (state.hashCode() ^ 0x35a ^ 0x5c346d35)
				{
					case 1290424777:
						state = "\u06eb\u06d7\u06e1\u06d6\u06e6\u06e1\u06e6\u06da\u06e8\u06dc\u06e5\u06d6\u06d8\u06e1\u06df\u06e6\u06d8\u06eb\u06e8\u06d7\u06dc\u06d9\u06ec\u06e1\u06e2\u06e2";
						break;
					case 1497583972:
						state = "\u06da\u06d9\u06e1\u06e6\u06eb\u06ec\u06db\u06d7\u06dc\u06d7\u06e8\u06d8\u06da\u06e6\u06e8\u06df\u06dc\u06e1\u06e1\u06d7\u06e7\u06db\u06eb\u06e0\u06d9\u06da\u06e6\u06d8";
						break;
					case 1557059158:
						state = "\u06d9\u06eb\u06e4\u06e7\u06da\u06ec\u06e4\u06eb\u06e2\u06d9\u06d8\u06e1\u06d8\u06ec\u06e4\u06dc\u06d8\u06dc\u06e8\u06e2\u06dc\u06e6\u06d8\u06e5\u06e0\u06e7";
						break;
					case 1817055769:
						// The first false refuses location access for this origin, and the second
						// false stops WebView from remembering the answer, so the same origin is
						// refused again on its next request.
						callback.invoke(origin, false, false);
						state = "\u06eb\u06e1\u06e6\u06dc\u06e5\u06e7\u06ec\u06da\u06e1\u06d8\u06d8\u06e5\u06eb\u06e7\u06db\u06d6\u06d8\u06db\u06d9\u06e5\u06d8\u06e5\u06e1\u06dc\u06d7\u06e4\u06e2\u06db\u06d8\u06e2";
						break;
					case -2001307398:
						return;
					case -2124344175:
						super.onGeolocationPermissionsShowPrompt(origin, callback);
						state = "\u06e5\u06e0\u06ec\u06e4\u06e1\u06dc\u06e4\u06d6\u06e6\u06d8\u06eb\u06e2\u06d8\u06d8\u06e6\u06e5\u06e1\u06d8\u06dc\u06d8\u06d9\u06e1\u06d7\u06dc\u06df\u06da\u06e6\u06d8";
						break;
					default:
						continue loop;
				}
			}
		}
	}

	/**
	 * Lets scripts open windows without a user gesture while switching multiple-window support
	 * off. Its selector constant reduces to 0x709e3637, since 0x20a XOR 0x343d is 0x3637.
	 */
	private void newWin(WebSettings settings)
	{
		String s = "\u06e7\u06d6\u06e6\u06d8\u06e5\u06eb\u06e7\u06d6\u06da\u06e5\u06d8\u06ec\u06df\u06d8\u06d8\u06e0\u06d7\u06dc\u06db\u06e1\u06e5\u06d8\u06e2\u06db\u06e1\u06d8\u06ec\u06eb\u06db\u06ec\u06e6\u06eb";
		loop:
		while (true)
		{
			switch (s.hashCode() ^ 0x20a ^ 0x709e343d)
			{
				case -1793231316:
					settings.setJavaScriptCanOpenWindowsAutomatically(true);
					s = "\u06eb\u06da\u06e0\u06e4\u06e6\u06d8\u06e4\u06dc\u06e5\u06d8\u06e0\u06e0\u06dc\u06e4\u06d8\u06d8\u06d8\u06e1\u06e8\u06e8";
					break;
				case 1148165718:
					return;
				case 27071771:
					// Conflicts with the true set in init; the later of the two decides whether
					// onCreateWindow is ever called.
					settings.setSupportMultipleWindows(false);
					s = "\u06d7\u06db\u06db\u06dc\u06eb\u06d8\u06e6\u06e6\u06d8\u06d8\u06d9\u06d6\u06e1\u06d8\u06e1\u06d6\u06e6\u06e2\u06e1\u06e8\u06d8\u06ec\u06d8\u06e1";
					break;
				case -233088146:
					s = "\u06da\u06e6\u06dc\u06d8\u06e6\u06e5\u06e2\u06da\u06d8\u06eb\u06db\u06e7\u06d6\u06d8\u06e4\u06e8\u06e1";
					break;
				case 1890204266:
					s = "\u06d8\u06d9\u06d8\u06d8\u06e8\u06d7\u06d6\u06d7\u06d7\u06e6\u06d8\u06d7\u06e5\u06db\u06e7\u06eb\u06ec\u06d9\u06e6\u06e6\u06d8\u06e8\u06eb\u06e1";
					break;
				default:
					continue loop;
			}
		}
	}
}

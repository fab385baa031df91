/*
 * Drives the app as a scripted session: the class setup prepares the seed and the server, then run
 * builds the first intent and alternates step, settle and record until the steps run out. All
 * activities live in one stack of Robolectric controllers with the top at its head; launch pushes
 * onto it, settle pops finished activities and launches whatever the app started, and take, target
 * and record look up views in root, a showing dialog or else the top activity's window. Because
 * the main looper is paused, nothing posted runs until settle or a step idles it, so settle
 * follows every launch and step.
 */
package com.torlanix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.torlanix.activity.NyBaseDrawerActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shopserver.ShopServer;

/**
 * The start command (see README): starts the app as Android would, under Robolectric. The shop server of
 * stubs/ runs on a loopback port and AppConfig's server setting (system property "shop.server") points at
 * it; Robolectric creates NyApp from the manifest, then this starts the launcher activity, or the activity
 * that -Dstart.link (a deep link) or -Dstart.activity (a class name) resolves to (-Dstart.debug=true: a debug build, AppConfig.isDebugMode; -Dstart.shop=px: a PX shop, official and a retail store shop). It then takes the steps
 * of -Dstart.steps, separated by ';': "tap:ID" (or "tap:ID:N", the N-th visible view of that id, from 0) or
 * "tap:text=TEXT", "type:ID=TEXT" (a field, or the first field inside the view), "scroll:ID" (scrolls a
 * list down by its height), "back" (closes a dialog that shows, else the top activity's back), "idle", "wait:MILLIS", "offline" / "online" (stops or restarts the
 * shop server), "touch:ID" / "touch:text=TEXT" (a finger down and up), "push:KEY=VALUE,KEY=VALUE" (a push message to the app's
 * messaging service), "notification" (taps the newest notification), "post:ID" (sends the form of the page in that WebView); "{port}" in a step or the link is the shop server's port. Taps and fields are looked up in a dialog that shows, else in the top activity. After the start and after each
 * step it writes NN-step.png (a screenshot) and NN-step.txt (the visible views: class, id name, text) under
 * target/screens/. Activities that the app starts are started in turn, as Android would.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Relative to the working directory; run creates it before the first record.
     */
    private static final File SCREENS = new File("target/screens");

    /**
     * The head is the top activity: push and peek work at the front of the deque, and pop removes
     * the top when it finishes.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /**
     * Numbers the files in order; every record call moves it on, including one with no activity
     * open.
     */
    private int shot;

    /**
     * Static because the class setup sets it; the {port} placeholder and the online step both use
     * it.
     */
    private static int port;

    @BeforeClass
    public static void startServer() throws IOException {
        // -Dstart.shop=px: a PX shop's run, an official shop (the seed's shop.officialShop, in a copy of the seed)
        if ("px".equals(System.getProperty("start.shop"))) {
            // Runs before the server starts, so the server loads the changed seed.
            TestShop.officialShopSeed();
        }
        port = ShopServer.start();
        // Set before Robolectric creates NyApp for the test, so the app's clients point at this
        // port.
        System.setProperty("shop.server", "127.0.0.1:" + port);
        // -Dstart.debug=true: a debug build's run (AppConfig.isDebugMode, which a debug build sets, before the app starts)
        if (Boolean.getBoolean("start.debug")) {
            app.config.AppConfig.INSTANCE.setDebugMode(true);
        }
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @Test
    public void run() throws Exception {
        SCREENS.mkdirs();
        Application app = ApplicationProvider.getApplicationContext();
        if ("px".equals(System.getProperty("start.shop"))) {
            // and the settings that a PX shop's build carries
            TestShop.retailStoreShopSettings();
        }
        launch(firstIntent(app));
        settle();
        record("start");
        String steps = System.getProperty("start.steps", "");
        // An empty property or a stray ';' gives empty pieces, which are skipped after trimming.
        for (String step : steps.split(";")) {
            step = step.trim().replace("{port}", String.valueOf(port));
            if (step.isEmpty()) {
                continue;
            }
            take(step);
            settle();
            // record runs after settle, so the files show the screen that the step led to.
            record(step);
        }
    }

    private Intent firstIntent(Application app) throws ClassNotFoundException {
        String link = System.getProperty("start.link");
        String activity = System.getProperty("start.activity");
        // A link wins over an activity name, and either wins over the launcher activity.
        if (link != null && !link.isEmpty()) {
            // {port} stands for the shop server's port, chosen at the start (dynamic links name its host)
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.replace("{port}", String.valueOf(port))));
            // Restricting to this package makes launch resolve the link against this manifest
            // only.
            intent.setPackage(app.getPackageName());
            return intent;
        }
        if (activity != null && !activity.isEmpty()) {
            // An unknown class name fails with ClassNotFoundException before anything starts.
            return new Intent(app, Class.forName(activity));
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        return intent;
    }

    /** Starts the activity that the intent names or resolves to, and puts it on top. */
    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws ClassNotFoundException {
        Application app = ApplicationProvider.getApplicationContext();
        String name;
        // An explicit intent for another package is logged and skipped, leaving the stack as it
        // is.
        if (intent.getComponent() != null && !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            System.out.println("start: another app's screen, not on this device " + intent);
            return;
        } else if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        } else {
            // An implicit intent goes to the first matching activity; with no match it is logged
            // and skipped.
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                System.out.println("start: no activity handles " + intent);
                return;
            }
            name = found.get(0).activityInfo.name;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        System.out.println("start: " + name + " " + intent);
        if (!stack.isEmpty()) {
            // The old top is paused and stopped before the new one is created, as on a device.
            stack.peek().pause().stop();
        }
        // NEW_TASK | CLEAR_TASK (a notification's tap): Android ends the task's activities first
        while ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && !stack.isEmpty()) {
            stack.pop().destroy();
        }
        // setup takes the activity through create, start and resume until it is visible.
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs the main looper until it is idle, starting each activity that the app asked for. */
    private void settle() throws ClassNotFoundException {
        Application app = ApplicationProvider.getApplicationContext();
        // At most 20 rounds: an app that keeps starting activities is followed no further, and the
        // method returns anyway.
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Finished activities are removed from the top down; each removal restarts the one
            // below, which may itself be finishing and go next.
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                // the activity below comes back to the front, as Android restarts and resumes it
                if (!stack.isEmpty()) {
                    stack.peek().restart().resume();
                }
            }
            // Robolectric hands out the newest start first: launch them in the order the app started them
            // (startActivities: the screen below first, the target on top)
            List<Intent> started = new ArrayList<>();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                // Inserting at the front reverses Robolectric's newest-first order: if the app
                // started A then B, the reads give B then A and the list becomes A, B, so B ends
                // on top.
                started.add(0, next);
            }
            // A round with no new starts ends the settling.
            if (started.isEmpty()) {
                return;
            }
            for (Intent next : started) {
                launch(next);
            }
        }
    }

    private void take(String step) throws Exception {
        // a login screen started alone may finish: then only waits and server steps remain
        Activity top = stack.isEmpty() ? null : top();
        Dialog dialog = showingDialog();
        // A showing dialog takes back before the activity does.
        if (step.equals("back") && dialog != null) {
            dialog.onBackPressed();
        } else if (step.equals("back")) {
            top().onBackPressed();
        } else if (step.equals("idle")) {
            shadowOf(Looper.getMainLooper()).idle();
        } else if (step.startsWith("wait:")) {
            // Runs on wall-clock time: each pass advances the looper 50 ms and sleeps 50 ms, so
            // wait:500 makes about ten passes while background threads keep working.
            long until = System.currentTimeMillis() + Long.parseLong(step.substring(5));
            while (System.currentTimeMillis() < until) {
                // the looper's clock runs too, so frames and delayed messages come as on a device
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
        } else if (step.equals("drawer")) {
            // opens the side drawer, as the user's swipe from the edge does
            NyBaseDrawerActivity drawer = (NyBaseDrawerActivity) top();
            // The top activity must be an NyBaseDrawerActivity, or the cast throws
            // ClassCastException.
            drawer.drawerLayout.openDrawer(drawer.drawerFrame);
        } else if (step.startsWith("grant:")) {
            // grants a runtime permission, as the user does in the system's permission dialog
            shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions("android.permission." + step.substring(6));
        } else if (step.startsWith("install:")) {
            // another app on the device (as the user installs it), in its newest version
            android.content.pm.PackageInfo installed = new android.content.pm.PackageInfo();
            installed.packageName = step.substring(8);
            // The largest int as version code makes any check for a minimum version of that
            // package pass.
            installed.setLongVersionCode(Integer.MAX_VALUE);
            shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(installed);
        } else if (step.startsWith("push:")) {
            push(step.substring(5));
        } else if (step.equals("notification")) {
            tapNotification();
        } else if (step.startsWith("post:")) {
            // The first visible view of that id in the top window must be a WebView.
            View view = byId(top, step.substring(5), 0);
            if (!(view instanceof WebView)) {
                throw new IllegalArgumentException("no WebView " + step.substring(5));
            }
            postForm((WebView) view);
        } else if (step.equals("offline")) {
            // offline and online stop and restart on the same port, so the address the app was
            // built with stays valid.
            ShopServer.stop();
        } else if (step.equals("online")) {
            ShopServer.start(port);
        } else if (step.startsWith("touch:")) {
            // a finger down and up on the view's centre, through the window as on a device (for views that take
            // taps through a touch listener, which may sit on a parent)
            View view = target(top, step.substring(6));
            int[] at = new int[2];
            view.getLocationInWindow(at);
            float x = at[0] + view.getWidth() / 2f;
            float y = at[1] + view.getHeight() / 2f;
            // a view without a size (Robolectric's WebView does not measure) takes the finger itself, at (1, 1)
            View window = view.getWidth() == 0 || view.getHeight() == 0 ? view : root();
            if (window == view) {
                x = 1;
                y = 1;
            }
            long down = SystemClock.uptimeMillis();
            // Both events share the down time; the up's event time is read later, as in a real
            // tap.
            window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        } else if (step.startsWith("tap:")) {
            View view = target(top, step.substring(4));
            View target = view;
            boolean clicked;
            // Tries the view, then each ancestor, until one reports a click listener or the parent
            // is no longer a View.
            while (!(clicked = target.performClick()) && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            // a view that takes no click itself (a pager of images): its first visible child that does
            View inner = clicked ? null : firstClickable(view);
            if (inner != null) {
                inner.performClick();
            }
        } else if (step.startsWith("type:")) {
            // Split at the first '=' only, so the text may contain '='; type:ID with no '=' clears
            // the field.
            String[] parts = step.substring(5).split("=", 2);
            View view = byId(top, parts[0], 0);
            if (view != null && !(view instanceof EditText)) {
                // An id on a wrapping layout leads down to its first EditText.
                view = firstField(view);
            }
            // No EditText found stops the run; otherwise the field's text is replaced, not
            // appended to.
            if (!(view instanceof EditText)) {
                throw new IllegalArgumentException("no field " + parts[0]);
            }
            ((EditText) view).setText(parts.length > 1 ? parts[1] : "");
        } else if (step.startsWith("submit:")) {
            // the keyboard's action key (search, done) in a field
            View view = byId(top, step.substring(7), 0);
            // submit: finds its field the same way, then calls onEditorAction with the action bits
            // of the field's imeOptions, as the keyboard's action key does.
            if (view != null && !(view instanceof EditText)) {
                view = firstField(view);
            }
            if (!(view instanceof EditText)) {
                throw new IllegalArgumentException("no field " + step.substring(7));
            }
            ((EditText) view).onEditorAction(((EditText) view).getImeOptions() & EditorInfo.IME_MASK_ACTION);
        } else if (step.startsWith("scroll:")) {
            View view = byId(top, step.substring(7), 0);
            if (view == null) {
                throw new IllegalArgumentException("no visible view " + step.substring(7));
            }
            if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) {
                // a list: to the row after the last one that shows (a row may be taller than the list)
                RecyclerView list = (RecyclerView) view;
                // Example: if the last attached row is adapter position 7, the list scrolls to
                // position 8.
                list.scrollToPosition(list.getChildAdapterPosition(list.getChildAt(list.getChildCount() - 1)) + 1);
            } else {
                // Other views scroll by their own height, or by 1000 pixels when unmeasured.
                view.scrollBy(0, view.getHeight() > 0 ? view.getHeight() : 1000);
            }
        } else {
            // Any other text, a misspelt step included, stops the run.
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /**
     * push:KEY=VALUE,KEY=VALUE: a push message with that data. As the system does, it starts the service
     * that the manifest names for com.google.firebase.MESSAGING_EVENT with the message's data as extras.
     */
    @SuppressWarnings("unchecked")
    private void push(String pairs) throws ClassNotFoundException, InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // a comma starts the next pair only before KEY=: a value may hold commas (c=TG200101,39996,app)
        for (String pair : pairs.split(",(?=\\w+=)")) {
            String[] keyAndValue = pair.split("=", 2);
            // Keys are trimmed, values kept as typed; a pair without '=' gets an empty value.
            intent.putExtra(keyAndValue[0].trim(), keyAndValue.length > 1 ? keyAndValue[1] : "");
        }
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(intent, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no messaging service");
        }
        Class<? extends Service> type = (Class<? extends Service>) Class.forName(found.get(0).serviceInfo.name);
        System.out.println("start: push to " + type.getName() + " " + intent.getExtras());
        // Created, then given one start command with flags 0 and start id 1.
        ServiceController<? extends Service> service = Robolectric.buildService(type, intent).create().startCommand(0, 1);
        // the service handles the message on its own thread and stops itself when done
        long until = System.currentTimeMillis() + 20000;
        // Waits up to 20 seconds for the service to stop itself, advancing the looper meanwhile;
        // the service is destroyed whether or not it did.
        while (!shadowOf(service.get()).isStoppedBySelf() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        service.destroy();
    }

    /**
     * post:ID: sends the first form of the page in that WebView, as its button does (Robolectric's WebView neither
     * renders nor posts), then the WebView goes on to the answer's address as it would.
     */
    private static void postForm(WebView webView) throws Exception {
        String url = webView.getUrl();
        String cookie = CookieManager.getInstance().getCookie(url);
        // Redirects are not followed, so the redirect's Location can be handed to the WebView as
        // its next page.
        HttpClient http = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NEVER).build();
        HttpRequest.Builder page = HttpRequest.newBuilder(URI.create(url));
        // The WebView's cookies for the page go on both requests, so a session set up in the
        // WebView carries over.
        if (cookie != null) {
            page.header("Cookie", cookie);
        }
        String html = http.send(page.build(), HttpResponse.BodyHandlers.ofString()).body();
        // DOTALL lets the form span lines and the lazy group stops at the first closing tag, so
        // only the first form is sent.
        Matcher form = Pattern.compile("<form([^>]*)>(.*?)</form>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(html);
        if (!form.find()) {
            throw new IllegalStateException("no form on " + url);
        }
        // A form without action goes back to the page itself; a relative action resolves against
        // the page address.
        URI action = URI.create(url).resolve(attribute(form.group(1), "action", url));
        StringBuilder fields = new StringBuilder();
        // Only input tags with a name are sent, with their value or empty, in document order;
        // select, textarea and button values are not.
        Matcher input = Pattern.compile("<input([^>]*)>", Pattern.CASE_INSENSITIVE).matcher(form.group(2));
        while (input.find()) {
            String name = attribute(input.group(1), "name", null);
            if (name != null) {
                fields.append(fields.length() > 0 ? "&" : "").append(URLEncoder.encode(name, StandardCharsets.UTF_8))
                        .append('=').append(URLEncoder.encode(attribute(input.group(1), "value", ""), StandardCharsets.UTF_8));
            }
        }
        HttpRequest.Builder send;
        // The method is get when the attribute is absent.
        if ("post".equalsIgnoreCase(attribute(form.group(1), "method", "get"))) {
            send = HttpRequest.newBuilder(action).header("Content-Type", "application/x-www-form-urlencoded")
                    .POST(HttpRequest.BodyPublishers.ofString(fields.toString()));
        } else {
            // For get the fields are appended after ? or &, depending on whether the action
            // already has a query.
            send = HttpRequest.newBuilder(fields.length() == 0 ? action
                    : URI.create(action + (action.getRawQuery() == null ? "?" : "&") + fields));
        }
        if (cookie != null) {
            send.header("Cookie", cookie);
        }
        HttpResponse<String> answer = http.send(send.build(), HttpResponse.BodyHandlers.ofString());
        String next = answer.statusCode() / 100 == 3 && answer.headers().firstValue("Location").isPresent()
                ? action.resolve(answer.headers().firstValue("Location").get()).toString() : action.toString();
        System.out.println("start: post " + action + " -> " + answer.statusCode() + " " + next);
        // Fires the page-finished callbacks for the current page before moving on.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The app's WebViewClient may take the address itself; only when it declines does the
        // WebView load it.
        if (client == null || !client.shouldOverrideUrlLoading(webView, next)) {
            webView.loadUrl(next);
        }
    }

    /** The value of an attribute in a tag's text, or otherwise. */
    private static String attribute(String tag, String name, String otherwise) {
        // Matches name="value" or name='value', ignoring case and allowing spaces around '='; the
        // value cannot hold a quote.
        Matcher value = Pattern.compile("\\b" + name + "\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE).matcher(tag);
        // &amp; is the only entity turned back, so an action's query string keeps its '&'
        // separators.
        return value.find() ? value.group(1).replace("&amp;", "&") : otherwise;
    }

    /** Taps the newest notification that shows: sends its content intent; an auto-cancel one goes away. */
    private void tapNotification() throws Exception {
        NotificationManager manager = (NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        StatusBarNotification[] shown = manager.getActiveNotifications();
        // The code takes the array's last entry as the newest; one without a content intent cannot
        // be tapped.
        if (shown.length == 0 || shown[shown.length - 1].getNotification().contentIntent == null) {
            throw new IllegalStateException("no notification to tap");
        }
        StatusBarNotification newest = shown[shown.length - 1];
        // Sending the pending intent asks for the start; the settle after the step launches it.
        newest.getNotification().contentIntent.send();
        if ((newest.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            // Cancelled by tag and id only when the notification has the auto-cancel flag.
            manager.cancel(newest.getTag(), newest.getId());
        }
    }

    /** The view that a tap: or touch: step names: text=TEXT, ID, ID:N (the N-th visible) or ID/N (the N-th child). */
    private View target(Activity top, String what) {
        View view;
        if (what.startsWith("text=")) {
            // Text is searched in root, the dialog if one shows, while the id forms go through
            // byId.
            view = byText(root(), what.substring(5));
        } else if (what.contains("/")) {
            // ID/N: the N-th child of the view with that id (rows that have neither id nor text)
            String[] idAndChild = what.split("/", 2);
            View group = byId(top, idAndChild[0], 0);
            // A view that is no group, or an index past its children, gives null, which fails the
            // step below.
            view = group instanceof ViewGroup ? ((ViewGroup) group).getChildAt(Integer.parseInt(idAndChild[1])) : null;
        } else {
            String[] idAndIndex = what.split(":", 2);
            // ID:N takes the N-th visible match from 0; an N that is not a number throws
            // NumberFormatException.
            view = byId(top, idAndIndex[0], idAndIndex.length > 1 ? Integer.parseInt(idAndIndex[1]) : 0);
        }
        if (view == null) {
            throw new IllegalArgumentException("no visible view " + what);
        }
        return view;
    }

    private Activity top() {
        if (stack.isEmpty()) {
            throw new IllegalStateException("no activity is open");
        }
        return stack.peek().get();
    }

    /** The window on top: a dialog that shows, else the top activity's. */
    private View root() {
        Dialog dialog = showingDialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        return top().getWindow().getDecorView();
    }

    /** The dialog that shows, or null: a dialog of an activity that has finished goes with that activity's window, as on a device. */
    private static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the most recent dialog is considered; an earlier dialog still showing under it is
        // not found.
        if (dialog == null || !dialog.isShowing() || dialog.getWindow() == null) {
            return null;
        }
        Context owner = dialog.getOwnerActivity() != null ? dialog.getOwnerActivity() : dialog.getContext();
        // Unwraps context wrappers, such as a themed context, until an Activity or the end of the
        // chain.
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        // A dialog whose activity is finishing or destroyed counts as gone.
        if (owner instanceof Activity && (((Activity) owner).isFinishing() || ((Activity) owner).isDestroyed())) {
            return null;
        }
        return dialog;
    }

    /** The index-th visible view of that id name (in the order of the view tree). */
    private View byId(Activity activity, String name, int index) {
        if (activity == null) {
            activity = top();
        }
        // An unknown id name gives 0, so the search is skipped and null comes back.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        List<View> found = new ArrayList<>();
        if (id != 0) {
            // The search runs in root, whichever activity is passed; the activity only supplies
            // resources and the package name.
            visible(root(), id, found);
        }
        return index < found.size() ? found.get(index) : null;
    }

    private static void visible(View view, int id, List<View> found) {
        // An invisible or gone view hides its whole subtree, so a view counts only if it and every
        // ancestor are visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visible(group.getChildAt(i), id, found);
            }
        }
    }

    /** The first visible view in the tree that has a click listener. */
    private static View firstClickable(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Counts click listeners only; a view that reacts through a touch listener is not found.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstClickable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first text field inside a view (a field layout around its EditText). */
    private static View firstField(View view) {
        // Ignores visibility, unlike the other lookups, so a hidden field inside the view can be
        // filled.
        if (view instanceof EditText) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstField(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View byText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the whole text, so a view whose text merely contains the step's
        // text is not found.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void record(String step) throws IOException {
        // Example: shot 3 and step tap:text=Buy now give 03-tap_text=Buy_now; characters other
        // than letters, digits, _, =, . and - become _.
        String name = String.format("%02d-%s", shot++, step.replaceAll("[^A-Za-z0-9_=.-]", "_"));
        // With no activity only the name is printed, but the counter has already moved on.
        if (stack.isEmpty()) {
            System.out.println("start: " + name + ": no activity is open");
            return;
        }
        View root = root();
        // An unmeasured root is drawn on a 1080 by 1920 bitmap, since createBitmap refuses a zero
        // size.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(SCREENS, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(SCREENS, name + ".txt"), "UTF-8")) {
            // The text file opens with the top activity's class, then one line per active
            // notification, then the view tree.
            out.println("activity: " + top().getClass().getName());
            NotificationManager manager = (NotificationManager) top().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
            for (StatusBarNotification posted : manager.getActiveNotifications()) {
                // Title and text come from the notification's extras; a Bitmap under EXTRA_PICTURE
                // adds a note that it carries a picture.
                out.println("notification #" + posted.getId() + " \"" + posted.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)
                        + "\" \"" + posted.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT) + "\""
                        + (posted.getNotification().extras.get(Notification.EXTRA_PICTURE) instanceof Bitmap ? " with a picture" : ""));
            }
            dump(root, 0, out);
        }
        System.out.println("start: wrote target/screens/" + name + ".png and .txt");
    }

    private static void dump(View view, int depth, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        // Two spaces per tree level.
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // An id without a resource entry, such as one made in code, throws here and is
                // written as its number.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException unnamed) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // For a WebView the last address its shadow saw loaded is added.
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
            line.append(" url=").append(shadowOf((WebView) view).getLastLoadedUrl());
        }
        out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}

/*
 * Static helpers for app-wide tasks: checking Play Services status, reading the installed version
 * name, formatting dates, measuring screen width, debug logging, rewriting a URL path segment,
 * showing toasts and parsing trimmed integers. Several methods read the shared
 * ApiClientManager.appContext or the ApplicationProvider config, so those must be set up before
 * these methods are called.
 */
package app.prompt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.common.GoogleApiAvailability;

import app.ApiClientManager;
import app.provider.ApplicationProvider;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtils {

   /**
    * Returns true for status 0, which the Play Services library defines as success, and for status
    * 2; any other status code gives false.
    */
   public static boolean isPlayServicesAvailable(Context context) {
      int playServicesAvailableState = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
      boolean ret;
      if (playServicesAvailableState == 2) {
         ret = true;
      } else {
         ret = false;
      }

      if (playServicesAvailableState == 0) {
         ret = true;
      }

      return ret;
   }

   public static String getAppVersionName() {
      // Looks up this app's own package through the shared application context.
      PackageManager pm = ApiClientManager.appContext.getPackageManager();
      String packageName = ApiClientManager.appContext.getPackageName();
      int flags = 0;
      String versionName;
      try {
         PackageInfo packageInfo = pm.getPackageInfo(packageName, flags);
         versionName = packageInfo.versionName;
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
         // An unknown package name yields an empty string rather than null, so callers can use the
         // result directly.
         versionName = "";
      }

      return versionName;
   }

   /**
    * Builds a new SimpleDateFormat on each call in the default locale; an invalid pattern throws
    * IllegalArgumentException.
    */
   @Deprecated
   public static String formatDate( Date date,  String format) {
      return (new SimpleDateFormat(format)).format(date);
   }

   @SuppressLint({"NewApi"})
   public static int getScreenWidth() {
      Object context = ApiClientManager.appContext;
      // "window" is the WindowManager service name; the result is the default display's width in
      // pixels.
      Object windowManager = ((Context)context).getSystemService("window");
      Display display = ((WindowManager)windowManager).getDefaultDisplay();
      Point point = new Point();
      display.getSize(point);
      return point.x;
   }

   public static void logCaller( String clsName) {
      if (ApplicationProvider.getInstance().getAppConfig().debugEnabled) {
         Throwable exc = new Throwable();
         StackTraceElement[] stackTraceElements = exc.getStackTrace();
         if (stackTraceElements != null && stackTraceElements.length > 2) {
            if (clsName.isEmpty()) {
               stackTraceElements[1].getClassName();
               stackTraceElements[1].getMethodName();
            } else {
               stackTraceElements[1].getClassName();
               stackTraceElements[1].getMethodName();
            }
         }

      }
   }

   /**
    * A debug line, written only when debugging is enabled.
    */
   public static void log(String message) {
      if (ApplicationProvider.getInstance().getAppConfig().debugEnabled) {
         android.util.Log.d("AppUtils", message);
      }
   }

   /**
    * Replaces every "/t/" segment, so "a/t/b/t/c" becomes "a/o/b/o/c"; a URL without "/t/" comes
    * back unchanged.
    */
   public static String rewriteTestUrl( String brandKeyUrl) {
      return brandKeyUrl.replace("/t/", "/o/");
   }

   /**
    * The application context is used so the toast does not hold on to an activity that may be
    * closed while it shows.
    */
   public static void showLongToast(Context context, CharSequence msg) {
      Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
   }

   public static void showShortToast(Context context, CharSequence msg) {
      Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
   }

   /**
    * Leading and trailing whitespace are removed first, so " 42 " gives 42; empty or non-numeric
    * text throws NumberFormatException.
    */
   public static int parseIntTrimmed( String input) {
      return Integer.parseInt(input.trim());
   }
}

/*
 * Chooses which installed browser opens web links. findBrowserPackage asks PackageManager for
 * activities handling the shared http VIEW_INTENT and keeps those whose filters accept both http
 * and https. For each kept package it records up to two BrowserPackage entries: one flagged
 * trusted when the package exposes a Custom Tabs service, and one untrusted. The list is ordered
 * so the default browser's entries come first, and it is then scanned for the result.
 */
package pe.tornevia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;

public final class BrowserDetector {
   public static final Intent VIEW_INTENT;

   /**
    * Picks the first browser that supports Custom Tabs, preferring the default browser,
    * or else the first full browser found.
    */
   @SuppressLint({"PackageManagerGetSignatures"})
   public static BrowserPackage findBrowserPackage(Context context, CustomTabsProvider provider) {
      try {
         PackageManager packageManager = context.getPackageManager();
         ArrayList<BrowserPackage> list = new ArrayList<>();
         // MATCH_ALL | GET_SIGNATURES from API 23, GET_SIGNATURES before
         int flags = Build.VERSION.SDK_INT >= 23 ? 131136 : 64;
         // Returns the activity that would handle the intent; when it is null, no candidate can
         // match defaultPackageName.
         ResolveInfo defaultInfo = packageManager.resolveActivity(VIEW_INTENT, 0);
         String defaultPackageName = defaultInfo != null ? defaultInfo.activityInfo.packageName : null;

         for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(VIEW_INTENT, flags)) {
            // a full browser handles both http and https without restricting authorities
            boolean filterFound = false;
            if (resolveInfo.filter.hasAction("android.intent.action.VIEW") && resolveInfo.filter.hasCategory("android.intent.category.BROWSABLE") && resolveInfo.filter.schemesIterator() != null && resolveInfo.filter.authoritiesIterator() == null) {
               boolean httpHandlerFound = false;
               boolean httpsHandlerFound = false;
               Iterator<String> handlerIter = resolveInfo.filter.schemesIterator();

               // Scanning stops once both schemes are seen; a filter listing only http or only
               // https leaves filterFound false, and the activity is skipped.
               while (handlerIter.hasNext()) {
                  String handlerName = handlerIter.next();
                  httpHandlerFound |= "http".equals(handlerName);
                  httpsHandlerFound |= "https".equals(handlerName);
                  if (httpHandlerFound && httpsHandlerFound) {
                     filterFound = true;
                     break;
                  }
               }
            }

            if (!filterFound) {
               continue;
            }

            try {
               // Signatures are requested so BrowserPackage can hash them; a NameNotFoundException
               // lands in the catch below.
               PackageInfo packageInfo = packageManager.getPackageInfo(resolveInfo.activityInfo.packageName, 64);
               String packageName = resolveInfo.activityInfo.packageName;
               Intent serviceIntent = new Intent();
               serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
               serviceIntent.setPackage(packageName);

               // position of the untrusted entry when this is the default browser
               int defaultIndex = 1;
               BrowserPackage packageArg;
               // A resolvable CustomTabsService in this package marks Custom Tabs support and
               // earns the trusted entry.
               if (packageManager.resolveService(serviceIntent, 0) != null) {
                  packageArg = new BrowserPackage(packageInfo, true);
                  if (resolveInfo.activityInfo.packageName.equals(defaultPackageName)) {
                     list.add(0, packageArg);
                  } else {
                     list.add(packageArg);
                     defaultIndex = 0;
                  }
               } else {
                  defaultIndex = 0;
               }

               // Every accepted package also gets an untrusted entry. For the default browser it
               // goes right after its trusted entry, or first when it has none; other packages
               // append it.
               packageArg = new BrowserPackage(packageInfo, false);
               if (resolveInfo.activityInfo.packageName.equals(defaultPackageName)) {
                  list.add(defaultIndex, packageArg);
                  continue;
               }
               list.add(packageArg);
            } catch (PackageManager.NameNotFoundException e) {
               // package vanished while querying, skip it
            }
         }

         BrowserPackage finalResult = null;
         // The first trusted entry wins, and otherwise the first entry seen. Example: a default
         // browser D without Custom Tabs and a browser C with them give [D untrusted, C trusted, C
         // untrusted], so C trusted is returned; an empty list returns null.
         for (BrowserPackage browPackageArg : list) {
            if (browPackageArg.trusted) {
               return browPackageArg;
            }

            if (finalResult == null) {
               finalResult = browPackageArg;
            }
         }

         return finalResult;
      } catch (Throwable throwable) {
         // BrowserPackage's constructor declares NoSuchAlgorithmException, so everything is caught
         // here and rethrown unchanged without a throws clause.
         throw sneakyThrow(throwable);
      }
   }

   // rethrows checked exceptions unchanged without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // Built once at class load; both PackageManager queries in findBrowserPackage reuse it.
      Intent intent = new Intent((String)"android.intent.action.VIEW", Uri.parse((String)"http://www.example.com"));
      VIEW_INTENT = intent;
   }
}

/*
 * Turns update text into UpdateInfo and holds three observable values: latest, checking and
 * result. Each is a public state field paired with a view that ux.f makes from it. parse chooses
 * between JSON and line-based reading. refresh passes its manual flag to an hy2 task, which it
 * runs through b41.S with the caller's continuation.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateInfoParser {
   public static final UpdateInfoParser INSTANCE = new UpdateInfoParser();
   public static final xr2 latestState;
   public static final u72 latest;
   public static final xr2 checkingState;
   public static final u72 checking;
   public static final xr2 resultState;
   public static final u72 result;

   static {
      // The initial values are null for latest and result, and Boolean.FALSE for checking.
      xr2 latestFlow = hg1.c(null);
      latestState = latestFlow;
      latest = ux.f(latestFlow);
      xr2 checkingFlow = hg1.c(Boolean.FALSE);
      checkingState = checkingFlow;
      checking = ux.f(checkingFlow);
      xr2 resultFlow = hg1.c(null);
      resultState = resultFlow;
      result = ux.f(resultFlow);
   }

   // Accepts either a JSON object or key=value lines.
   public static UpdateInfo parse(String text) throws JSONException {
      String trimmed = us2.p0(text).toString();
      if (bt2.N(trimmed, "{", false)) {
         // In the JSON branch, version, url and log each have one fallback key: versionName,
         // download and changelog. The fallback is used when us2.Z holds for the first value.
         // optString reads missing keys as empty text.
         JSONObject json = new JSONObject(trimmed);
         String rawVersion = json.optString("version");
         String version;
         if (us2.Z(rawVersion)) {
            version = json.optString("versionName");
         } else {
            version = rawVersion;
         }

         version.getClass();
         // optInt falls back when the key is absent or not numeric. So {"versionCode": 42} gives
         // 42, and text with neither key gives 0.
         int code = json.optInt("code", json.optInt("versionCode", 0));
         String rawUrl = json.optString("url");
         String url = rawUrl;
         if (us2.Z(rawUrl)) {
            url = json.optString("download");
         }

         url.getClass();
         String rawLog = json.optString("log");
         String log = rawLog;
         if (us2.Z(rawLog)) {
            log = json.optString("changelog");
         }

         log.getClass();
         // force is false when the key is absent.
         return new UpdateInfo(version, code, url, log, json.optBoolean("force", false));
      } else {
         xu source = new xu(trimmed, (byte) 2);
         jx2 transform = new jx2((byte) 20);
         hv2 transformed = new hv2(source, transform, (byte) 1);
         jx2 predicate = new jx2((byte) 21);
         qk0 lines = new qk0(transformed, true, predicate);
         // The map keeps insertion order, and a key repeated on a later line overwrites the
         // earlier value.
         LinkedHashMap values = new LinkedHashMap();
         pk0 iterator = new pk0(lines);

         while (iterator.hasNext()) {
            String line = (String)iterator.next();
            // Keys are lowercased with Locale.ROOT, so the lookups below use lowercase names
            // whatever case the text used.
            String key = us2.p0(us2.k0('=', line)).toString().toLowerCase(Locale.ROOT);
            key.getClass();
            values.put(key, us2.p0(us2.i0('=', line)).toString());
         }

         // Each field tries up to three keys in order and then falls back to empty text: version,
         // versionname, name; url, download, apk; log, changelog, content.
         String version = (String)values.get("version");
         if (version == null) {
            version = (String)values.get("versionname");
            if (version == null) {
               version = (String)values.get("name");
               if (version == null) {
                  version = "";
               }
            }
         }

         String codeText = (String)values.get("code");
         Integer parsedCode;
         if (codeText != null) {
            parsedCode = bt2.P(codeText);
         } else {
            parsedCode = null;
         }

         int code;
         // code falls back to versioncode when code is missing or bt2.P gives null for it. It
         // becomes 0 when both fail.
         if (parsedCode == null) {
            codeText = (String)values.get("versioncode");
            if (codeText != null) {
               parsedCode = bt2.P(codeText);
            } else {
               parsedCode = null;
            }

            if (parsedCode != null) {
               code = parsedCode;
            } else {
               code = 0;
            }
         } else {
            code = parsedCode;
         }

         String url = (String)values.get("url");
         if (url == null) {
            url = (String)values.get("download");
            if (url == null) {
               url = (String)values.get("apk");
               if (url == null) {
                  url = "";
               }
            }
         }

         String log = (String)values.get("log");
         if (log == null) {
            log = (String)values.get("changelog");
            if (log == null) {
               log = (String)values.get("content");
               if (log == null) {
                  log = "";
               }
            }
         }

         String changelog = bt2.M(log, "\\n", "\n");
         // force is true only when its text exactly equals 1, true or yes. A missing force becomes
         // 0 and so counts as false.
         List forceValues = s00.J(new String[]{"1", "true", "yes"});
         String forceText = (String)values.get("force");
         if (forceText == null) {
            forceText = "0";
         }

         return new UpdateInfo(version, code, url, changelog, forceValues.contains(forceText));
      }
   }

   public final Object refresh(boolean manual, mu2 continuation) {
      o70 dispatcher = qa0.a;
      return b41.S(w60.i, new hy2(manual, null), continuation);
   }
}

/*
 * Turns update text into UpdateInfo and holds three observable values: latest, checking and
 * result. Each is a public state field paired with a view that asStateFlow makes from it. parse chooses
 * between JSON and line-based reading. refresh passes its manual flag to an UpdateCheckCoroutine,
 * which it runs through withContext on the IO dispatcher with the caller's continuation.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateInfoParser {
   public static final UpdateInfoParser INSTANCE = new UpdateInfoParser();
   public static final MutableStateFlow latestState;
   public static final StateFlow latest;
   public static final MutableStateFlow checkingState;
   public static final StateFlow checking;
   public static final MutableStateFlow resultState;
   public static final StateFlow result;

   static {
      // The initial values are null for latest and result, and Boolean.FALSE for checking.
      MutableStateFlow latestFlow = StateFlowKt.MutableStateFlow(null);
      latestState = latestFlow;
      latest = FlowKt.asStateFlow(latestFlow);
      MutableStateFlow checkingFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
      checkingState = checkingFlow;
      checking = FlowKt.asStateFlow(checkingFlow);
      MutableStateFlow resultFlow = StateFlowKt.MutableStateFlow(null);
      resultState = resultFlow;
      result = FlowKt.asStateFlow(resultFlow);
   }

   // Accepts either a JSON object or key=value lines.
   public static UpdateInfo parse(String text) throws JSONException {
      String trimmed = StringsKt.trim(text).toString();
      if (StringsKt.startsWith(trimmed, "{", false)) {
         // In the JSON branch, version, url and log each have one fallback key: versionName,
         // download and changelog. The fallback is used when the first value is blank.
         // optString reads missing keys as empty text.
         JSONObject json = new JSONObject(trimmed);
         String rawVersion = json.optString("version");
         String version;
         if (StringsKt.isBlank(rawVersion)) {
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
         if (StringsKt.isBlank(rawUrl)) {
            url = json.optString("download");
         }

         url.getClass();
         String rawLog = json.optString("log");
         String log = rawLog;
         if (StringsKt.isBlank(rawLog)) {
            log = json.optString("changelog");
         }

         log.getClass();
         // force is false when the key is absent.
         return new UpdateInfo(version, code, url, log, json.optBoolean("force", false));
      } else {
         // The map keeps insertion order, and a key repeated on a later line overwrites the
         // earlier value.
         LinkedHashMap values = new LinkedHashMap();
         // Each line is trimmed, and blank lines are skipped.
         for (String rawLine : StringsKt.lines(trimmed)) {
            String line = StringsKt.trim(rawLine).toString();
            if (line.isEmpty()) continue;
            // Keys are lowercased with Locale.ROOT, so the lookups below use lowercase names
            // whatever case the text used.
            String key = StringsKt.trim(StringsKt.substringBefore(line, '=', line)).toString().toLowerCase(Locale.ROOT);
            key.getClass();
            values.put(key, StringsKt.trim(StringsKt.substringAfter(line, '=', line)).toString());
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
            parsedCode = StringsKt.toIntOrNull(codeText);
         } else {
            parsedCode = null;
         }

         int code;
         // code falls back to versioncode when code is missing or toIntOrNull gives null for it. It
         // becomes 0 when both fail.
         if (parsedCode == null) {
            codeText = (String)values.get("versioncode");
            if (codeText != null) {
               parsedCode = StringsKt.toIntOrNull(codeText);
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

         String changelog = log.replace("\\n", "\n");
         // force is true only when its text exactly equals 1, true or yes. A missing force becomes
         // 0 and so counts as false.
         List forceValues = Arrays.asList("1", "true", "yes");
         String forceText = (String)values.get("force");
         if (forceText == null) {
            forceText = "0";
         }

         return new UpdateInfo(version, code, url, changelog, forceValues.contains(forceText));
      }
   }

   public final Object refresh(boolean manual, Continuation<? super UpdateInfo> continuation) {
      return BuildersKt.withContext(Dispatchers.getIO(), new UpdateCheckCoroutine(manual, null), continuation);
   }
}

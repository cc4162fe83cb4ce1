package alteto.support;

import alteto.bind.Support;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP for the native side. A request's params hold "url", and may hold "method" (GET by default),
 * "headers" (name to value) and "body" (a string, sent as UTF-8). Requests run on a pool thread,
 * and the callback is called there.
 */
public class Http
{
  private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

  /**
   * The response holds "status", "headers" (name to values joined by ", ") and "body" (UTF-8), or
   * only "error" when no response came.
   */
  public static void sendHttpRequest(final Map params, final Support.Func1<Map<String, Object>, Void> done) {
    sExecutor.execute(new Runnable() {
      @Override
      public void run() {
        Map<String, Object> response = new HashMap<>();
        try {
          HttpURLConnection connection = open(params);
          int status = connection.getResponseCode();
          Map<String, String> headers = new HashMap<>();
          for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if (header.getKey() != null) {
              headers.put(header.getKey(), String.join(", ", header.getValue()));
            }
          }
          InputStream input = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
          ByteArrayOutputStream body = new ByteArrayOutputStream();
          try {
            if (input != null) {
              copy(input, body);
            }
          }
          finally {
            if (input != null) {
              input.close();
            }
            connection.disconnect();
          }
          response.put("status", status);
          response.put("headers", headers);
          response.put("body", new String(body.toByteArray(), StandardCharsets.UTF_8));
        }
        catch (Throwable e) {
          response.put("error", String.valueOf(e));
        }
        if (done != null) {
          done.run(response);
        }
      }
    });
  }

  /**
   * Writes the response body to targetPath and reports that path, or null when the request fails
   * or the status is not 2xx; a partly written file is deleted.
   */
  public static void download(final Map params, final String targetPath, final Support.Func1<String, Void> done) {
    sExecutor.execute(new Runnable() {
      @Override
      public void run() {
        File target = new File(targetPath);
        String downloadPath = null;
        boolean opened = false;
        try {
          HttpURLConnection connection = open(params);
          if (connection.getResponseCode() / 100 == 2) {
            if (target.getParentFile() != null) {
              target.getParentFile().mkdirs();
            }
            try (InputStream input = connection.getInputStream();
                 OutputStream output = new FileOutputStream(target)) {
              opened = true;
              copy(input, output);
            }
            finally {
              connection.disconnect();
            }
            downloadPath = targetPath;
          }
          connection.disconnect();
        }
        catch (Throwable e) {
          e.printStackTrace();
          if (opened) {
            target.delete();
          }
        }
        if (done != null) {
          done.run(downloadPath);
        }
      }
    });
  }

  private static HttpURLConnection open(Map params) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL((String) params.get("url")).openConnection();
    if (params.get("method") != null) {
      connection.setRequestMethod((String) params.get("method"));
    }
    Map headers = (Map) params.get("headers");
    if (headers != null) {
      for (Object name : headers.keySet()) {
        connection.setRequestProperty((String) name, String.valueOf(headers.get(name)));
      }
    }
    if (params.get("body") != null) {
      connection.setDoOutput(true);
      try (OutputStream output = connection.getOutputStream()) {
        output.write(((String) params.get("body")).getBytes(StandardCharsets.UTF_8));
      }
    }
    return connection;
  }

  private static void copy(InputStream input, OutputStream output) throws IOException {
    byte[] buffer = new byte[8192];
    int length;
    while ((length = input.read(buffer)) > 0) {
      output.write(buffer, 0, length);
    }
    input.close();
  }
}

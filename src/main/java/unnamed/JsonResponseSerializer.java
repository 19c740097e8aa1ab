/*
 * Turns an HttpResponse into a JSON document and returns it as a UTF-8 byte stream inside an
 * already completed future. The shared instance holds no state.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseSerializer implements Serializer {
   public static final JsonResponseSerializer instance = new JsonResponseSerializer();

   @Override
   public final ListenableFuture serialize(Object input) throws JSONException {
      HttpResponse response = (HttpResponse)input;
      JSONObject json = new JSONObject();

      try {
         json.put("response", response.status);
         JSONObject headers = new JSONObject();

         // Null header names and null values are dropped, so a header "A" with values ["x", null]
         // becomes "A":["x"].
         for (String name : (Set<String>)response.headers.keySet()) {
            if (name != null) {
               List values = (List)response.headers.get(name);
               JSONArray array = new JSONArray();

               for (String value : (List<String>)values) {
                  if (value != null) {
                     array.put(value);
                  }
               }

               headers.put(name, array);
            }
         }

         json.put("headers", headers);
         String body = response.body;
         if (body != null) {
            json.put("body", body);
         }

         json.put("latency", response.latency);
      } catch (JSONException e) {
         Logger.error("Error converting response to JSONObject: ".concat(String.valueOf(e.getMessage())));
         String cause = String.valueOf(e.getCause());
         throw new JSONException("Parsing HTTP Response: ".concat(cause));
      }

      byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
      return Futures.immediateFuture(new ByteArrayInputStream(bytes));
   }
}

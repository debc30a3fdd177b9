/*
 * Stand-in for the resort web service, which can't be had here. It answers the app's JSON calls
 * from resorts.json in its data folder and serves the image files that lie beside that file.
 * Start: ResortService <data folder> <port>
 */
package resortservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class ResortService {
	private final File dataFolder;
	private final JsonObject data;
	private final HttpServer server;

	public ResortService(File dataFolder, int port) throws IOException {
		this.dataFolder = dataFolder;
		try (Reader reader = Files.newBufferedReader(new File(dataFolder, "resorts.json").toPath())) {
			data = JsonParser.parseReader(reader).getAsJsonObject();
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		ResortService service = new ResortService(new File(args[0]), Integer.parseInt(args[1]));
		System.out.println("resort service on http://127.0.0.1:" + service.getPort() + "/");
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		// Image URLs point back at this service, by the host name that the caller used.
		String files = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/";
		JsonElement answer = null;
		if (path.startsWith("/files/")) {
			File file = new File(dataFolder, path.substring("/files/".length()));
			if (file.isFile() && file.getParentFile().equals(dataFolder)) {
				send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
				return;
			}
		} else if (path.equals("/login")) {
			answer = login(query.get("username"), query.get("password"));
		} else if (path.equals("/affiliates")) {
			answer = data.get("affiliates");
		} else if (path.equals("/regions")) {
			JsonObject region = find(data.getAsJsonArray("regions"), "region_name", query.get("region_name"));
			if (region != null) {
				JsonArray resorts = new JsonArray();
				for (JsonElement element : region.getAsJsonArray("resorts")) {
					JsonObject resort = element.getAsJsonObject();
					JsonObject item = resortItem(region, resort);
					item.addProperty("region_resort_icon_url", files + resort.get("icon").getAsString());
					resorts.add(item);
				}
				answer = resorts;
			}
		} else if (path.equals("/images") || path.equals("/info")) {
			JsonObject region = find(data.getAsJsonArray("regions"), "region_name", query.get("region_name"));
			JsonObject resort = region == null ? null
					: find(region.getAsJsonArray("resorts"), "sub_region_resort_name", query.get("sub_region_resort_name"));
			if (resort != null && path.equals("/info")) {
				answer = new JsonArray();
				answer.getAsJsonArray().add(resort.get("info"));
			} else if (resort != null) {
				answer = new JsonArray();
				for (JsonElement element : resort.getAsJsonArray("photos")) {
					JsonObject photo = element.getAsJsonObject();
					JsonObject image = resortItem(region, resort);
					image.addProperty("img_thumb_url", files + photo.get("thumb").getAsString());
					image.addProperty("img_large_url", files + photo.get("large").getAsString());
					answer.getAsJsonArray().add(image);
				}
			}
		}
		if (answer == null) {
			send(exchange, 404, "text/plain", ("nothing at " + exchange.getRequestURI()).getBytes(StandardCharsets.UTF_8));
		} else {
			send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
		}
	}

	private JsonObject login(String username, String password) {
		JsonObject result = new JsonObject();
		JsonObject account = find(data.getAsJsonArray("accounts"), "username", username);
		boolean valid = account != null && account.get("password").getAsString().equals(password);
		result.addProperty("validation", valid);
		result.addProperty("msg", valid ? "welcome" : "wrong username or password");
		if (valid) {
			JsonObject userInfo = new JsonObject();
			userInfo.add("cust_id", account.get("cust_id"));
			result.add("userInfo", userInfo);
		}
		return result;
	}

	private static JsonObject resortItem(JsonObject region, JsonObject resort) {
		JsonObject item = new JsonObject();
		item.add("region_name", region.get("region_name"));
		item.add("sub_region_resort_name", resort.get("sub_region_resort_name"));
		return item;
	}

	private static JsonObject find(JsonArray array, String key, String value) {
		for (JsonElement element : array) {
			if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
				return element.getAsJsonObject();
			}
		}
		return null;
	}

	private static Map<String, String> parseQuery(String rawQuery) {
		Map<String, String> query = new HashMap<>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				String[] keyValue = pair.split("=", 2);
				query.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
						keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
			}
		}
		return query;
	}

	private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}

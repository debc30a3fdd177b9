/*
 * Tests WebServiceUtils and LoginTask against running services. It covers the start screen's login
 * storing the customer id, a wrong password, an error status, a stopped service and an answer that
 * isn't JSON. Tests that start their own server point BASE_URL at it.
 */
package com.obnonia.featuredresorts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.obnonia.featuredresorts.exception.DataAnalyticalException;
import com.obnonia.featuredresorts.exception.ServerException;
import com.obnonia.featuredresorts.tasks.LoginTask;
import com.obnonia.featuredresorts.utils.WebServiceUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import resortservice.ResortService;

public class ResortServiceTest extends AppTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void startLogsInAndKeepsCustomerId() {
		// Cleared first, so that the assertion proves the start screen's login set it.
		WebServiceUtils.CUSTID = null;
		startApp();
		runTasks();
		assertEquals("FR-10452", WebServiceUtils.CUSTID);
	}

	@Test
	public void wrongPasswordIsNotValidAndKeepsCustomerId() throws Exception {
		// The answer still parses; a refused login comes back with isValidation false, not as an
		// exception.
		assertFalse(WebServiceUtils.login(WebServiceUtils.USERNAME, "wrong").isValidation());

		// a service whose account has another password than the app's
		Files.write(new File(folder.getRoot(), "resorts.json").toPath(), ("{\"accounts\": [{\"username\": \""
				+ WebServiceUtils.USERNAME + "\", \"password\": \"other\", \"cust_id\": \"X-1\"}]}")
				.getBytes(StandardCharsets.UTF_8));
		// Its only account has the password "other", so the app's own login is refused.
		ResortService other = new ResortService(folder.getRoot(), 0);
		WebServiceUtils.BASE_URL = "http://127.0.0.1:" + other.getPort() + "/";
		// A marker value that must survive the refused login.
		WebServiceUtils.CUSTID = "before";
		LoginTask loginTask = new LoginTask();
		loginTask.execute(0);
		runTasks();
		other.stop();
		// The task still completes with 0, and the customer id keeps its marker.
		assertEquals(0, (int) loginTask.get());
		assertEquals("before", WebServiceUtils.CUSTID);
	}

	@Test
	public void serviceDownOrErrorStatusGivesServerException() {
		// The service answers an unknown resort with an error status, which get turns into
		// ServerException.
		assertThrows(ServerException.class, () -> WebServiceUtils.resortImages("Orlando", "No Such Resort"));
		service.stop();
		// With the service stopped the connection fails with an IOException, which is also
		// reported as ServerException.
		assertThrows(ServerException.class, () -> WebServiceUtils.login(WebServiceUtils.USERNAME, WebServiceUtils.PASSWORD));
	}

	@Test
	public void answerThatIsNotJsonGivesDataAnalyticalException() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = "<html>down for maintenance</html>".getBytes(StandardCharsets.UTF_8);
			// Status 200 passes get's status check, so the failure must come from Gson trying to
			// parse the HTML.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		WebServiceUtils.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		try {
			assertThrows(DataAnalyticalException.class, () -> WebServiceUtils.retrieveRegionInfoList("Orlando"));
		} finally {
			// Stopped in finally, so a failed assertion doesn't leave the server running.
			server.stop(0);
		}
	}
}

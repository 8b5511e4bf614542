/*
 * Starts a real Jersey server on the resource package and checks, over HTTP, that failing requests
 * to the persons resource answer status 500 with the expected text body. The server is stopped
 * even when an assertion fails.
 */
package ci.gouv.dgbf.extension.server.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

public class ExampleTest {

	@Test
	public void runtimeExceptionsAnswer500WithTheirMessage() throws Exception {
		HttpServer server = JdkHttpServerFactory.createHttpServer(URI.create("http://localhost:0/"), new ResourceConfig().packages("ci.gouv.dgbf.extension.server.impl"));
		try {
			String root = "http://localhost:" + server.getAddress().getPort() + "/persons?name=";
			// "%20" decodes to a blank name and 200 exceeds 150, so both messages come back joined
			// by CRLF.
			assertResponse(500, "name is required\r\nage must not exceed 150", root + "%20&age=200");
			// The name passes, but the null age makes the resource throw the wrapped integrity
			// violation, which is expected as this fixed message.
			assertResponse(500, "Erreur sur un champ obligatoire", root + "Ann");
		} finally {
			server.stop(0);
		}
	}

	private void assertResponse(int status,String body,String uri) throws Exception {
		HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(uri)).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(status, response.statusCode());
		assertEquals(body, response.body());
	}

}

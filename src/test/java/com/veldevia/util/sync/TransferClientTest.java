package com.veldevia.util.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** K7: the sync client uploads a database file to the back-office server and downloads one from it (a stand-in on this machine). */
@RunWith(RobolectricTestRunner.class)
public class TransferClientTest {
	private HttpServer server;
	private final List<String> requests = new ArrayList<>();
	private byte[] uploaded;
	private final List<Integer> messages = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper()){
		@Override
		public void handleMessage(Message msg){
			messages.add(msg.what);
		}
	};

	@Before
	public void setUp() throws Exception {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
			byte[] body = exchange.getRequestBody().readAllBytes();
			byte[] reply;
			if(exchange.getRequestURI().getPath().equals("/FullUpload")){
				uploaded = body;
				reply = "{\"result\":0}".getBytes(StandardCharsets.UTF_8);
			}else{
				exchange.getResponseHeaders().set("FileName", "server.sqlite");
				reply = "SQLITE-FROM-SERVER".getBytes(StandardCharsets.UTF_8);
			}
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		server.start();
	}

	@After
	public void tearDown(){
		server.stop(0);
	}

	private void await() throws InterruptedException {
		for(int i = 0; i < 200 && !messages.contains(2) && !messages.contains(1); i++){
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void uploadThenDownload() throws Exception {
		String port = String.valueOf(server.getAddress().getPort());
		File db = new File(RuntimeEnvironment.getApplication().getFilesDir(), "export.sqlite");
		Files.write(db.toPath(), "LOCAL-DB".getBytes(StandardCharsets.UTF_8));

		TransferClient.uploadFile("127.0.0.1", port, "1700000000000", "1700000000001", "Kumar Stores", "Ravi Kumar",
				"export.sqlite", new FileInputStream(db), handler);
		await();
		assertEquals(List.of(0, 2), messages);
		assertEquals("POST /FullUpload?orgId=1700000000000&orgName=Kumar+Stores&agentId=1700000000001&agentName=Ravi+Kumar&fileName=export.sqlite",
				requests.get(0));
		assertArrayEquals("LOCAL-DB".getBytes(StandardCharsets.UTF_8), uploaded);

		messages.clear();
		File copy = new File(RuntimeEnvironment.getApplication().getFilesDir(), "import.sqlite");
		try(FileOutputStream out = new FileOutputStream(copy)){
			TransferClient.downloadFile("127.0.0.1", port, "1700000000000", "1700000000001", "Kumar Stores", "Ravi Kumar", out, handler);
			await();
		}
		assertEquals(List.of(0, 2), messages);
		assertEquals("GET /FullDownload?orgId=1700000000000&orgName=Kumar+Stores&agentId=1700000000001&agentName=Ravi+Kumar&",
				requests.get(1));
		assertEquals("SQLITE-FROM-SERVER", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
	}
}

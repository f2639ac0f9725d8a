// Stand-in for the back-office sync server (host:port typed by the user at Housekeeping, settings
// 16656/16657): a small working HTTP server on this machine's loopback address and a free port. It
// speaks the app's protocol (util.sync.TransferClient, util.queue.TransferTask, housekeeping.SyncDataTask):
//   POST //FullUpload?orgId&orgName&agentId&agentName&fileName - the body is the agent's SQLite export;
//        it is kept per organisation and agent;
//   GET  //FullDownload?orgId&orgName&agentId&agentName - 200, header FileName, body: an SQLite file in the
//        back-office schema (every table TableSchemas lists, by TableNames), holding what the agent uploaded,
//        the rows of the organisation's back-office file <store>/<orgId>/backoffice.sqlite (its masters,
//        put in by a person), ws_info of the organisation and agentdata of the agent; a back-office agent_stock_list
//        row of a commodity and agent that the upload holds is left out, so each commodity comes once, with the
//        count the phone uploaded (its sales since the last sync kept);
//   POST /Spring3MVC/postledgers?orgId&agentId - the body is the JSON of "INSERT IGNORE INTO ws_<org>.<table>
//        (...) SELECT ..." ledgers; they are applied to the organisation's ledger database (a ledger posted
//        twice is kept once) and the answer is the text the app shows.
// Files are kept under the folder given to start(); SQLite through android.database.sqlite, the runtime
// (Robolectric) this runs in.
package com.veldevia.backoffice;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.veldevia.ui.sangrahana.standalone.settings.housekeeping.TableNames;
import com.veldevia.ui.sangrahana.standalone.settings.housekeeping.TableSchemas;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SyncServer {
	/** The posted ledger kinds (SyncDataTask's JSON keys), and the columns that identify a row. */
	private static final String[] LEDGER_KEYS = { "bills", "bill_line_items", "receipts", "receipt_line_items" };
	private static final String[][] LEDGER_IDS = { { "BILL_ID" }, { "BILL_ID", "LINE_ITEM_ID" }, { "TRANSACTION_ID" },
			{ "TRANSACTION_ID", "BILL_ID" } };
	private static final Pattern INSERT = Pattern.compile("INSERT IGNORE INTO (\\w+)\\.(\\w+)\\s*\\(([^)]*)\\)\\s*SELECT (.*)",
			Pattern.DOTALL);

	private final HttpServer http;
	private final File store;

	private SyncServer(File store) throws IOException {
		this.store = store;
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/", this::serve);
		http.start();
	}

	/** Serves on 127.0.0.1 and a free port, keeping its files under store. */
	public static SyncServer start(File store) throws IOException {
		store.mkdirs();
		return new SyncServer(store);
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** The last database the agent of the organisation uploaded. */
	public File upload(String orgId, String agentId) {
		return new File(store, orgId + File.separator + agentId + File.separator + "upload.sqlite");
	}

	/** The organisation's ledger database (the posted bills, bill lines, receipts and receipt lines). */
	public File ledgers(String orgId) {
		return new File(store, orgId + File.separator + "ledgers.sqlite");
	}

	/**
	 * The organisation's back-office data (client_list, Category_List, commodity_list, the tax, route and promotion
	 * lists... every table TableSchemas lists, by TableNames), filled by a person; made with its tables, empty, when
	 * missing. Each full download carries its rows.
	 */
	public File backOffice(String orgId) {
		File file = new File(store, orgId + File.separator + "backoffice.sqlite");
		if(!file.exists()){
			file.getParentFile().mkdirs();
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
			try{
				for(int table = 1; table <= 32; table++){
					String[] listed = TableSchemas.columnNamesForTable(table);
					if(listed != null){
						db.execSQL("CREATE TABLE " + TableNames.getTableName(table) + " (" + String.join(", ", columns(listed).values()) + ")");
					}
				}
			}finally{
				db.close();
			}
		}
		return file;
	}

	/** The listed columns of a table, each once (SQLite names ignore case), by lower-case name. */
	private static Map<String, String> columns(String[] listed) {
		Map<String, String> columns = new java.util.LinkedHashMap<String, String>();
		for(String column : listed){
			columns.put(column.toLowerCase(), column);
		}
		return columns;
	}

	private void serve(HttpExchange exchange) throws IOException {
		try{
			Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
			String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
			byte[] body = exchange.getRequestBody().readAllBytes();
			if(path.equals("/FullUpload") && exchange.getRequestMethod().equals("POST")){
				fullUpload(exchange, query, body);
			}else if(path.equals("/FullDownload") && exchange.getRequestMethod().equals("GET")){
				fullDownload(exchange, query);
			}else if(path.equals("/Spring3MVC/postledgers") && exchange.getRequestMethod().equals("POST")){
				postLedgers(exchange, query, new String(body, StandardCharsets.ISO_8859_1));
			}else{
				answer(exchange, 404, "No such service: " + path);
			}
		}catch(Exception e){
			answer(exchange, 500, String.valueOf(e.getMessage()));
		}finally{
			exchange.close();
		}
	}

	private void fullUpload(HttpExchange exchange, Map<String, String> query, byte[] body) throws IOException {
		File target = upload(query.get("orgId"), query.get("agentId"));
		target.getParentFile().mkdirs();
		Files.write(target.toPath(), body);
		answer(exchange, 200, "Received " + query.get("fileName"));
	}

	private void fullDownload(HttpExchange exchange, Map<String, String> query) throws IOException {
		String orgId = query.get("orgId");
		String agentId = query.get("agentId");
		File file = new File(store, orgId + File.separator + agentId + File.separator + "download.sqlite");
		file.getParentFile().mkdirs();
		file.delete();
		File upload = upload(orgId, agentId);
		File backOffice = backOffice(orgId);
		// the agent's upload (when there is one) and the organisation's back-office data
		String[] sources = upload.exists() ? new String[] { "up", "bo" } : new String[] { "bo" };
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
		try{
			db.execSQL("ATTACH DATABASE ? AS bo", new Object[] { backOffice.getPath() });
			if(upload.exists()){
				db.execSQL("ATTACH DATABASE ? AS up", new Object[] { upload.getPath() });
			}
			for(int table = 1; table <= 32; table++){
				String[] listed = TableSchemas.columnNamesForTable(table);
				if(listed == null){
					continue;
				}
				String name = TableNames.getTableName(table);
				Map<String, String> columns = columns(listed);
				// the columns each source holds of the table (none when it lacks the table)
				Map<String, String> common = new java.util.LinkedHashMap<String, String>();
				for(String source : sources){
					List<String> held = new ArrayList<String>();
					Cursor info = db.rawQuery("PRAGMA " + source + ".table_info(" + name + ")", null);
					while(info.moveToNext()){
						String column = info.getString(info.getColumnIndex("name"));
						columns.putIfAbsent(column.toLowerCase(), column);
						held.add(column);
					}
					info.close();
					if(!held.isEmpty()){
						common.put(source, String.join(", ", held));
					}
				}
				db.execSQL("CREATE TABLE " + name + " (" + String.join(", ", columns.values()) + ")");
				for(Map.Entry<String, String> source : common.entrySet()){
					String from = source.getKey() + "." + name;
					// the agent's stock of a commodity that the upload holds comes from the upload alone (the phone's count)
					String uploaded = table == 17 && source.getKey().equals("bo") && common.containsKey("up")
							? " WHERE NOT EXISTS (SELECT 1 FROM up." + name + " u WHERE u.Commodity_Id IS " + from
									+ ".Commodity_Id AND u.Agent_Id IS " + from + ".Agent_Id)" : "";
					db.execSQL("INSERT INTO main." + name + " (" + source.getValue() + ") SELECT " + source.getValue() + " FROM "
							+ from + uploaded);
				}
			}
			String org = TableNames.getTableName(15);
			db.delete(org, null, null);
			ContentValues values = new ContentValues();
			values.put("WD_CODE", orgId);
			values.put("WS_Name", query.get("orgName"));
			db.insert(org, null, values);
			String agents = TableNames.getTableName(14);
			db.delete(agents, "Agent_Id IS NOT ?", new String[] { agentId });
			if(first(db, "SELECT Agent_Id FROM " + agents) == null){
				values = new ContentValues();
				values.put("Agent_Id", agentId);
				values.put("Agent_Name", query.get("agentName"));
				db.insert(agents, null, values);
			}
			for(String source : sources){
				db.execSQL("DETACH DATABASE " + source);
			}
		}finally{
			db.close();
		}
		byte[] content = Files.readAllBytes(file.toPath());
		exchange.getResponseHeaders().set("FileName", "ws_" + orgId + "_" + agentId + ".tyc");
		exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
		exchange.sendResponseHeaders(200, content.length);
		OutputStream out = exchange.getResponseBody();
		out.write(content);
		out.flush();
	}

	private void postLedgers(HttpExchange exchange, Map<String, String> query, String body) throws Exception {
		JSONObject ledgers = new JSONObject(body);
		File file = ledgers(query.get("orgId"));
		file.getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
		StringBuilder answer = new StringBuilder("Ledgers posted for ").append(query.get("agentId")).append(":");
		try{
			db.beginTransaction();
			for(int i = 0; i < LEDGER_KEYS.length; i++){
				String statement = ledgers.optString(LEDGER_KEYS[i], LEDGER_KEYS[i]);
				Matcher insert = INSERT.matcher(statement.trim());
				int added = 0;
				if(insert.matches()){
					String table = insert.group(2);
					db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + insert.group(3) + ", UNIQUE ("
							+ String.join(", ", LEDGER_IDS[i]) + "))");
					added = db.compileStatement("INSERT OR IGNORE INTO " + table + " (" + insert.group(3) + ") SELECT "
							+ sqliteLiterals(insert.group(4))).executeUpdateDelete();
				}
				answer.append(' ').append(added).append(' ').append(LEDGER_KEYS[i].replace('_', ' ')).append(i + 1 < LEDGER_KEYS.length ? "," : ".");
			}
			db.setTransactionSuccessful();
		}finally{
			if(db.inTransaction()){
				db.endTransaction();
			}
			db.close();
		}
		answer(exchange, 200, answer.toString());
	}

	/** The posted SQL quotes text in double quotes with backslash escapes (MySQL); SQLite wants '...' with ''. */
	private static String sqliteLiterals(String sql) {
		StringBuilder out = new StringBuilder();
		for(int i = 0; i < sql.length(); i++){
			char c = sql.charAt(i);
			if(c != '"'){
				out.append(c);
				continue;
			}
			out.append('\'');
			for(i++; i < sql.length() && sql.charAt(i) != '"'; i++){
				char d = sql.charAt(i) == '\\' && i + 1 < sql.length() ? sql.charAt(++i) : sql.charAt(i);
				out.append(d == '\'' ? "''" : String.valueOf(d));
			}
			out.append('\'');
		}
		return out.toString();
	}

	private static String first(SQLiteDatabase db, String sql) {
		Cursor cursor = db.rawQuery(sql, null);
		try{
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		}finally{
			cursor.close();
		}
	}

	private static Map<String, String> query(String raw) throws IOException {
		Map<String, String> values = new HashMap<String, String>();
		if(raw != null){
			for(String pair : raw.split("&")){
				int eq = pair.indexOf('=');
				if(eq > 0){
					values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return values;
	}

	private static void answer(HttpExchange exchange, int status, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		exchange.getResponseBody().write(body);
	}
}

/*
 * Stand-in for the network management system's web service that answers getATMCircuitStatus
 * (002_client). The real service can't be had: this small HTTP server takes the SOAP request,
 * reads the circuit it names (I_CIRCUIT_ID) and answers from the table of circuit states it is
 * started with, the payload in CDATA inside <return>.
 *   java ... com.solretec.zhwg.standin.AtmCircuitWs <port> <circuitId>:<recode>:<status> ...
 *   e.g. AtmCircuitWs 3410 1001:0,0:1 1002:1,0:0
 * A circuit not in the table is answered with recode "1,1".
 */
package com.solretec.zhwg.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AtmCircuitWs {

	private static final Pattern CIRCUIT_ID = Pattern.compile("<I_CIRCUIT_ID>\\s*([^<]*?)\\s*</I_CIRCUIT_ID>");

	private final HttpServer server;
	/** circuitId -> {recode, I_CIRCUIT_STATUS} */
	private final Map<String, String[]> circuits;
	/** the requests received, in order */
	private final List<String> requests = new CopyOnWriteArrayList<String>();

	public AtmCircuitWs(int port, Map<String, String[]> circuits) throws IOException {
		this.circuits = circuits;
		this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		this.server.createContext("/", this::answer);
		this.server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public List<String> getRequests() {
		return requests;
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange ex) throws IOException {
		String request = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		requests.add(request);
		Matcher mth = CIRCUIT_ID.matcher(request);
		int code = 200;
		String body;
		if (mth.find()) {
			String id = mth.group(1);
			String[] state = circuits.get(id);
			StringBuilder r = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><r>");
			if (state == null) {
				r.append("<recode>1,1</recode>");
			} else {
				r.append("<recode>").append(state[0]).append("</recode>");
				r.append("<out><I_CIRCUIT_ID>").append(id).append("</I_CIRCUIT_ID>");
				r.append("<I_CIRCUIT_STATUS>").append(state[1]).append("</I_CIRCUIT_STATUS></out>");
			}
			r.append("</r>");
			body = "<soap:Body><ns2:getATMCircuitStatusResponse xmlns:ns2=\"http://ws.circuit.atm/\"><return><![CDATA["
					+ r + "]]></return></ns2:getATMCircuitStatusResponse></soap:Body>";
			System.out.println("getATMCircuitStatus circuit " + id + " -> " + r);
		} else {
			code = 500;
			body = "<soap:Body><soap:Fault><faultcode>soap:Client</faultcode>"
					+ "<faultstring>no I_CIRCUIT_ID in request</faultstring></soap:Fault></soap:Body>";
			System.out.println("request without I_CIRCUIT_ID answered with a fault");
		}
		byte[] out = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">" + body
				+ "</soap:Envelope>").getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		ex.sendResponseHeaders(code, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	public static void main(String[] args) throws IOException {
		Map<String, String[]> circuits = new LinkedHashMap<String, String[]>();
		for (int i = 1; i < args.length; i++) {
			String[] f = args[i].split(":");
			circuits.put(f[0], new String[] { f[1], f.length > 2 ? f[2] : "" });
		}
		AtmCircuitWs ws = new AtmCircuitWs(Integer.parseInt(args[0]), circuits);
		System.out.println("AtmCircuitWs listening on 127.0.0.1:" + ws.getPort() + ", circuits " + circuits.keySet());
	}
}

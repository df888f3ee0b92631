package com.sylaria.weixiu.service.monitorOrder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Timer;

/**
 * This service keeps one socket open on a background thread and turns every non-empty string from
 * the server into an order notification.
 */
public class SendRTS  extends Service {
	private final Timer timer = new Timer();
	
	public boolean running = true;
	
	String message;
	
	Runnable connectTask = new ConnectTask(this);
	
	private String userInfo;
	
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	@Override
	public void onCreate() {
		// The socket work stays off the main thread because connectAndSend blocks for as long as
		// the connection is up.
		new Thread(connectTask).start();
		
	}
	
	@Override
	public void onDestroy() {
	}
	
	/**
	 * 建立链接
	 */
	public void connectAndSend(String host, int port, String msg) {
		try {
			Socket socket = new Socket(host, port);
			socket.setKeepAlive(true);
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			// writeUTF adds a two-byte length prefix, so the server must use matching framing. A
			// message over 65535 encoded bytes throws UTFDataFormatException.
			out.writeUTF(msg);
			out.flush();
			System.out.println("send message=" + msg);
			// This loop exits only through an IOException, such as EOFException when the server
			// closes.
			while (true) {
				DataInputStream in = new DataInputStream(socket.getInputStream());
				String received = in.readUTF();
				// Empty strings are skipped and raise no notification.
				if(!"".equals(received)){
					OrderNotifier.notifyOrderChanged(getApplicationContext(), received);
				}
				System.out.println("receive message=" + received);
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
}

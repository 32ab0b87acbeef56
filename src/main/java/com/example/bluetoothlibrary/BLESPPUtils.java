/*
 * onCreate registers the discovery receiver; onDestroy unregisters it, cancels discovery and
 * closes the socket. Each connect call starts a new thread that drops any earlier link, opens an
 * RFCOMM socket to the SPP UUID, publishes socket and outputStream, then blocks in read until the
 * stream ends or fails. send writes on the caller's thread through the shared outputStream.
 * Discovery callbacks arrive on the main thread, where the receiver runs.
 */
package com.example.bluetoothlibrary;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

/**
 * Classic Bluetooth serial (SPP) link to a device: finds devices, connects over RFCOMM, sends bytes
 * and reads the answers. Incoming bytes are collected until the stop string (e.g. "\r\n") and then
 * handed over as one message without it. Results go to OnBluetoothAction; connect and receive run on
 * a worker thread.
 */
public class BLESPPUtils {

    public interface OnBluetoothAction {
        void onFoundDevice(BluetoothDevice device);

        void onFinishFoundDevice();

        void onConnectSuccess(BluetoothDevice device);

        void onConnectFailed(String msg);

        void onReceiveBytes(byte[] bytes);

        void onSendBytes(byte[] bytes);
    }

    /**
     * The standard Serial Port Profile service UUID; the remote device must offer this service for
     * the RFCOMM connect to succeed.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final Context context;
    private final OnBluetoothAction action;
    private final BluetoothAdapter adapter;
    /**
     * read looks this field up again for every chunk, so a new stop string affects only the splits
     * made after it is set.
     */
    private byte[] stopBytes = "\r\n".getBytes(StandardCharsets.UTF_8);
    private BluetoothSocket socket;
    private OutputStream outputStream;
    /**
     * Guards unregisterReceiver, which throws when the receiver is not registered, so onDestroy
     * may run even without a prior onCreate.
     */
    private boolean receiverRegistered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                // EXTRA_DEVICE may be missing; such broadcasts are skipped rather than reporting a
                // null device.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null) {
                    action.onFoundDevice(device);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                action.onFinishFoundDevice();
            }
        }
    };

    public BLESPPUtils(Context context, OnBluetoothAction action) {
        this.context = context;
        this.action = action;
        // Null on hardware without Bluetooth; every method that touches adapter checks for that
        // first.
        this.adapter = BluetoothAdapter.getDefaultAdapter();
    }

    /** The end marker of one incoming message. */
    public void setStopString(String stop) {
        // An empty stop string makes indexOf return -1 every time, so no message is ever delivered
        // and the receive buffer keeps growing.
        stopBytes = stop.getBytes(StandardCharsets.UTF_8);
    }

    public boolean isBluetoothEnable() {
        return adapter != null && adapter.isEnabled();
    }

    /** Switches Bluetooth on when it is off. */
    public void enableBluetooth() {
        if (adapter != null && !adapter.isEnabled()) {
            // enable() works asynchronously, so isBluetoothEnable may still return false right
            // after this call.
            adapter.enable();
        }
    }

    /** Starts listening for found devices and the end of a search. */
    public void onCreate() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        context.registerReceiver(receiver, filter);
        receiverRegistered = true;
    }

    /** Stops listening, stops any search and closes the link. */
    public void onDestroy() {
        if (receiverRegistered) {
            context.unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        if (adapter != null) {
            adapter.cancelDiscovery();
        }
        close();
    }

    /** Searches for devices (a running search starts over). */
    public void startDiscovery() {
        if (adapter == null) {
            return;
        }
        // Cancelling first makes every call begin a fresh search instead of continuing the old
        // one.
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        adapter.startDiscovery();
    }

    /** Connects to the device on a worker thread, then keeps reading its messages. */
    public void connect(final BluetoothDevice device) {
        if (adapter != null) {
            // Discovery slows down an RFCOMM connection, so it is stopped before connecting.
            adapter.cancelDiscovery();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Drops any earlier link so that only one socket is held at a time.
                    close();
                    BluetoothSocket s = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    s.connect();
                    // socket and outputStream are set only after connect succeeds, so a send
                    // before then reports not connected.
                    socket = s;
                    outputStream = s.getOutputStream();
                    action.onConnectSuccess(device);
                    // Blocks this thread for as long as the link lives; a read error lands in the
                    // catch below, while a normal end of stream returns quietly with no callback.
                    read(s.getInputStream());
                } catch (IOException | SecurityException e) {
                    close();
                    // String.valueOf passes the text "null" on when the exception has no message.
                    action.onConnectFailed(String.valueOf(e.getMessage()));
                }
            }
        }).start();
    }

    private void read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[1024];
        int n;
        // Each chunk is appended and every complete message is cut out of the whole buffer. With
        // stop "\r\n", the chunk "AB\r" yields nothing, then "\nCD\r\n" makes the buffer
        // "AB\r\nCD\r\n", which yields "AB" (end 2, from 4) and then "CD" (end 6, from 8).
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
            byte[] all = buffer.toByteArray();
            int end;
            int from = 0;
            // Searching on from the previous end finds several messages in one chunk, and an empty
            // message between back-to-back delimiters.
            while ((end = indexOf(all, stopBytes, from)) >= 0) {
                action.onReceiveBytes(Arrays.copyOfRange(all, from, end));
                from = end + stopBytes.length;
            }
            // Keeps only the bytes after the last delimiter, so a delimiter split across two
            // chunks is still found once its second half arrives.
            buffer.reset();
            buffer.write(all, from, all.length - from);
        }
    }

    /**
     * Naive search for pattern in data from index from, returning the first start or -1; the bound
     * data.length - pattern.length keeps data[i + j] in range.
     */
    private static int indexOf(byte[] data, byte[] pattern, int from) {
        if (pattern.length == 0) {
            return -1;
        }
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Sends the bytes over the open link and reports them as sent. */
    public void send(byte[] bytes) {
        // With no open stream, before connect succeeds or after close, the problem goes to
        // onConnectFailed instead of being thrown.
        if (outputStream == null) {
            action.onConnectFailed("蓝牙未连接");
            return;
        }
        try {
            outputStream.write(bytes);
            outputStream.flush();
            // Reported only after write and flush both return without error.
            action.onSendBytes(bytes);
        } catch (IOException e) {
            action.onConnectFailed(String.valueOf(e.getMessage()));
        }
    }

    /**
     * synchronized because both the worker thread and onDestroy's caller close. Closing the socket
     * makes a blocked read throw, so onDestroy ends with an onConnectFailed callback from the
     * reader thread.
     */
    private synchronized void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
        socket = null;
        outputStream = null;
    }
}

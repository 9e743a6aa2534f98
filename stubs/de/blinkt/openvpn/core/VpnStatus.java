package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/*
 * Stand-in for the OpenVPN library (not served here): keeps the VPN state, tells the state listeners and
 * sends the "connectionState" local broadcast with a "state" extra.
 */
public class VpnStatus {

    private static final List<StateListener> listeners = new CopyOnWriteArrayList<>();
    private static Context context;
    private static ConnectionStatus level = ConnectionStatus.LEVEL_NOTCONNECTED;

    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent);

        void setConnectedVPN(String uuid);
    }

    public static boolean isVPNActive() {
        return level == ConnectionStatus.LEVEL_CONNECTED;
    }

    public static void addStateListener(StateListener listener) {
        listeners.add(listener);
    }

    public static void removeStateListener(StateListener listener) {
        listeners.remove(listener);
    }

    /**
     * @param from the context that starts the VPN; null keeps the one before
     */
    public static void updateState(Context from, String state, ConnectionStatus newLevel) {
        if (from != null) {
            context = from.getApplicationContext();
        }
        level = newLevel;
        for (StateListener listener : listeners) {
            listener.updateState(state, state, 0, newLevel, null);
        }
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("connectionState").putExtra("state", state));
        }
    }
}

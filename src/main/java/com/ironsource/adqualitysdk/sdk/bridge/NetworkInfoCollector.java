package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.json.JSONObject;

// Collects network environment signals: VPN state, matching network interface names,
// a system property and the carrier network operator presence.
public final class NetworkInfoCollector implements DataCollector {

    public static final String[] INTERFACE_NAME_PREFIXES = {
            StringFog.decrypt("", ""),
            StringFog.decrypt("", ""),
            StringFog.decrypt("", "")
    };
    public static final String[] INTERFACE_NAMES = {
            StringFog.decrypt("", ""),
            StringFog.decrypt("", "")
    };

    public final Context context;

    public NetworkInfoCollector(Context context) {
        this.context = context;
    }

    @Override
    public final String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final SettingsSnapshot collect() {
        final Context ctx = context;

        boolean vpnActive = false;
        List<Integer> signals = new ArrayList<>();

        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(StringFog.decrypt("", ""));
            if (cm != null) {
                Network activeNetwork = cm.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);
                    if (caps != null) {
                        vpnActive = !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
                    }
                }
            }
        } catch (Throwable ignored) {
        }

        if (vpnActive) {
            signals.add(30);
        }

        boolean hasMatchingInterface = false;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces != null) {
                outer:
                while (interfaces.hasMoreElements()) {
                    String name = interfaces.nextElement().getName().toLowerCase();
                    for (String vn : INTERFACE_NAMES) {
                        if (name.equals(vn)) {
                            hasMatchingInterface = true;
                            break outer;
                        }
                    }
                    for (String prefix : INTERFACE_NAME_PREFIXES) {
                        if (name.startsWith(prefix)) {
                            hasMatchingInterface = true;
                            break outer;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        if (hasMatchingInterface) {
            signals.add(31);
        }

        boolean propertySet = false;
        try {
            String propertyValue = System.getProperty(StringFog.decrypt("", ""));
            if (propertyValue != null && !propertyValue.trim().isEmpty()) {
                propertySet = true;
            }
        } catch (Exception ignored) {
        }

        if (propertySet) {
            signals.add(32);
        }

        String networkOperatorName = null;
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(StringFog.decrypt("", ""));
            if (tm != null) {
                networkOperatorName = tm.getNetworkOperatorName();
                if (networkOperatorName != null && networkOperatorName.trim().isEmpty()) {
                    networkOperatorName = null;
                }
            }
        } catch (Exception ignored) {
        }

        String connectionType = StringFog.decrypt("", "");
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(StringFog.decrypt("", ""));
            if (cm == null) {
                connectionType = StringFog.decrypt("", "");
            } else {
                Network activeNetwork = cm.getActiveNetwork();
                if (activeNetwork == null) {
                    connectionType = StringFog.decrypt("", "");
                } else {
                    NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);
                    if (caps == null) {
                        connectionType = StringFog.decrypt("", "");
                    } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        connectionType = StringFog.decrypt("", "");
                    } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        connectionType = StringFog.decrypt("", "");
                    } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        connectionType = StringFog.decrypt("", "");
                    } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                        connectionType = StringFog.decrypt("", "");
                    } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        connectionType = StringFog.decrypt("", "");
                    } else {
                        connectionType = StringFog.decrypt("", "");
                    }
                }
            }
        } catch (Throwable ignored) {
        }

        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(StringFog.decrypt("", ""));
            if (tm != null) {
                String simCountry = tm.getSimCountryIso();
                if (simCountry != null) {
                    simCountry = simCountry.trim();
                }
            }
        } catch (Exception ignored) {
        }

        List<String> interfaceNames;
        try {
            Enumeration<NetworkInterface> interfaceEnum = NetworkInterface.getNetworkInterfaces();
            if (interfaceEnum == null) {
                interfaceNames = Collections.emptyList();
            } else {
                interfaceNames = new ArrayList<>();
                while (interfaceEnum.hasMoreElements()) {
                    interfaceNames.add(interfaceEnum.nextElement().getName());
                }
            }
        } catch (Exception ignored) {
            interfaceNames = Collections.emptyList();
        }

        String value;
        try {
            JSONObject networkData = new JSONObject();
            networkData.put(StringFog.decrypt("", ""), vpnActive);
            networkData.put(StringFog.decrypt("", ""), connectionType);
            networkData.put(StringFog.decrypt("", ""), propertySet);
            networkData.put(StringFog.decrypt("", ""), (networkOperatorName != null));
            networkData.put(StringFog.decrypt("", ""), interfaceNames.size());
            value = networkData.toString();
        } catch (Exception e) {
            value = StringFog.decrypt("", "");
        }

        return new SettingsSnapshot(signals.isEmpty(), signals, value, null);
    }
}

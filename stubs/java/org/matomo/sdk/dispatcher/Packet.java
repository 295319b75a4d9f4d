// Stand-in for the Matomo Android SDK (org.matomo.sdk.dispatcher.Packet): one request to the
// tracking server (the stand-in never makes one).
package org.matomo.sdk.dispatcher;

public class Packet {
}

package com.thinkup.core.api;

/** Stand-in for the ThinkUp SDK (an ad service, not rebuilt here): a download confirmation's details. */
public class TUNetworkConfirmInfo {
}

// Stand-in for the MTX framework's Android bridge: gives the ad controller.
package com.moribitotech.mtx.android;

public interface IAndroidObject {
    AdController getAdController();
}

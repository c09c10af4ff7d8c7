// A plain stand-in for the ad service, which is not rebuilt here: a request that carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		/**
		 * The id is ignored here; the real builder records it as a test device.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}

// Stand-in for Chartboost's MediationModel (the ad network's SDK can't be had): the SDK only names it.
package com.chartboost.sdk.Networking.requests.models;

public class MediationModel {
}

// Stand-in for the ad and sign-in SDK's signed-in user: the project reads nothing from it.
package com.hn.union.hnu.spg.model;

public class UserInfo {
}

package com.calmeza.aws;

/**
 * Request payload of AccountInterface.JoyStarCommitAccount; nothing in the app sends one yet.
 */
public class AccountInfo {
}

/*
 * Empty constants class that declares no members.
 */
package com.sydedex.owl.constant;

public class ConstantConfig {
}

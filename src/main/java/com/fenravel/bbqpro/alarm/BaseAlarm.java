/*
 * Base type for TempAlarm and TimerAlarm; it declares no members.
 */
package com.fenravel.bbqpro.alarm;

public class BaseAlarm {
}

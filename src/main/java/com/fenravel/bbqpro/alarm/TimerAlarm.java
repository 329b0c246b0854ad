/*
 * BaseAlarm subtype that adds no fields or methods.
 */
package com.fenravel.bbqpro.alarm;

public class TimerAlarm extends BaseAlarm {
}

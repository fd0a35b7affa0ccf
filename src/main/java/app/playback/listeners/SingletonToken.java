/*
 * Empty marker class: no fields, methods or behaviour of its own.
 */
package app.playback.listeners;

public class SingletonToken {}

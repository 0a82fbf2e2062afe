package com.google.appinventor.components.runtime;

/**
 * Stand-in for App Inventor's component runtime, which no registry serves: what a screen and its
 * components are.
 */
public interface Component
{
}

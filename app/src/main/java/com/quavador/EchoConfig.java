package com.quavador;

/**
 * Echo-cancellation settings carried by DUILiteConfig; nothing in the tree sets any yet.
 */
public class EchoConfig {
}

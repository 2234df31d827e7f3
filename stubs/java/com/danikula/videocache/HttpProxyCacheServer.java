// stand-in for AndroidVideoCache: the type of App's unused proxy field only
package com.danikula.videocache;

public class HttpProxyCacheServer {
}

# The menu server's stand-in: serves stubs/menu-server over HTTP on 127.0.0.1:80 and over HTTPS
# on 127.0.0.1:443, the latter with the self-signed certificate for menu-host.example in
# stubs/menu-server.pem (the JVM trusts it through stubs/menu-server.p12).
import functools
import http.server
import os
import ssl
import threading

stubs = os.path.dirname(os.path.abspath(__file__))
handler = functools.partial(http.server.SimpleHTTPRequestHandler, directory=os.path.join(stubs, "menu-server"))
plain = http.server.ThreadingHTTPServer(("127.0.0.1", 80), handler)
secure = http.server.ThreadingHTTPServer(("127.0.0.1", 443), handler)
context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
context.load_cert_chain(os.path.join(stubs, "menu-server.pem"))
secure.socket = context.wrap_socket(secure.socket, server_side=True)
threading.Thread(target=plain.serve_forever, daemon=True).start()
secure.serve_forever()

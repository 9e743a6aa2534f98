#!/usr/bin/env python3
"""Stand-in for the app's API backend (which can't be had): serves the server records of servers.json
at /server_free and /server_premium, as ApiServices asks for them.

    python3 stubs/backend/server.py [port]    (8080 by default, where Constants.BASE_URL points)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'servers.json')


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        with open(DATA) as f:
            record = json.load(f).get(self.path.strip('/'))
        body = json.dumps(record if record is not None else {'error': 'not found'}).encode()
        self.send_response(200 if record is not None else 404)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == '__main__':
    HTTPServer(('localhost', int(sys.argv[1]) if len(sys.argv) > 1 else 8080), Handler).serve_forever()

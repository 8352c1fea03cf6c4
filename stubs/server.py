# Stand-in for the charity site's mobile API (the site's plug-in that the app posts its forms to).
# The real server can't be had here; this one answers the app's eight request kinds from a data
# file, read again for each request, and serves image.png for any *.png path.
# Usage: python3 stubs/server.py PORT DATA_FILE  (port 0 takes a free one; the first line printed
# is the address). "{server}" in the data file stands for that address. It keeps the comments and
# contact messages posted to it in memory, and prints a JSON line for each of them and each image.
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

kept = {"comments": [], "messages": []}


def load():
    with open(sys.argv[2], encoding="utf-8") as f:
        return json.loads(f.read().replace("{server}", base))


def newer(time, than):
    return int(time) > int(than or "0")


def removed(sent, have):
    gone = [i for i in (sent or "0").split(",") if i not in ("0", "") and i not in have]
    return ",".join(gone) or "0"


def post_json(post):
    return {"post-id": str(post["id"]), "post-title": post["title"], "post-time": post["time"],
            "post-author": post["author"], "post-date": post["date"], "post-content": post["content"]}


def newest_first(category):
    return sorted(category["posts"], key=lambda p: int(p["time"]), reverse=True)


def latest_posts(data, form):
    latest = [(c, newest_first(c)[0]) for c in data["categories"] if c["posts"]]
    cats = [(c, post) for c, post in latest if newer(post["time"], form["time"])]
    return {"response": "1", "limit": str(data["limit"]),
            "category-removed-id": removed(form["category-id"], [str(c["id"]) for c in data["categories"]]),
            "category-count": str(len(cats)),
            "category": [{"category-id": str(c["id"]), "category-name": c["name"],
                          "category-post-count": str(len(c["posts"])),
                          "category-latest-post": [post_json(post)]} for c, post in cats]}


def menu_list(data, form):
    items = [m for m in data["menus"] if newer(m["time"], form["time"])]
    return {"response": "1", "menu-item-count": str(len(items)),
            "menu-removed-id": removed(form["menu-id"], [str(m["id"]) for m in data["menus"]]),
            "menu-item": [{"menu-id": str(m["id"]), "menu-title": m["title"], "menu-content": m["content"],
                           "menu-time": m["time"]} for m in items]}


def post_ids(data):
    return [str(p["id"]) for c in data["categories"] for p in c["posts"]]


def post_status(data, form):
    gone = removed(form["wp_check_post_status"], post_ids(data))
    return {"response": "1", "wp_check_post_status": "" if gone == "0" else gone}


def category_page(data, form):
    cats = [c for c in data["categories"] if str(c["id"]) == form["cat_id"]]
    if not cats:
        return {"response": "0"}
    limit, num = int(data["limit"]), int(form["num"])
    page = [p for p in newest_first(cats[0])[num * limit:(num + 1) * limit] if newer(p["time"], form["time"])]
    return {"response": "1", "current-post-count": str(len(page)),
            "category-post-content": [post_json(p) for p in page]}


def keep(kind, text, fields, known=None):
    try:
        item = json.loads(text)
        if any(f not in item for f in fields) or (known is not None and str(item["postid"]) not in known):
            return {"response": "0"}
    except ValueError:
        return {"response": "0"}
    kept[kind].append(item)
    print(json.dumps({kind: item}), flush=True)
    return {"response": "1"}


def page(data, form, name):
    entry = data[name]
    if not newer(entry["time"], form["time"]):
        return {"response": "0"}
    reply = {"response": "1"}
    reply.update({name + "-page-" + key: value for key, value in entry.items()})
    return reply


def answer(form):
    data = load()
    if "wp_category_latest_post_fetch" in form:
        return latest_posts(data, form)
    if "wp_menu_list" in form:
        return menu_list(data, form)
    if "wp_check_post_status" in form:
        return post_status(data, form)
    if "wp_category_all_post_fetch" in form:
        return category_page(data, form)
    if "wp_insert_comment_func" in form:
        return keep("comments", form["json_update"],
                    ["postid", "cmt_author", "cmt_author_email", "cmt_author_url", "cmt_content"], post_ids(data))
    if "wp_contact_page_content" in form:
        return page(data, form, "contact")
    if "wp_contact_page_mail" in form:
        return keep("messages", form["wp_contact_page_mail"], ["contact-name", "contact-email", "contact-message"])
    if "wp_appeal_page_content" in form:
        return page(data, form, "appeal")
    return {"response": "0"}


class Handler(BaseHTTPRequestHandler):
    def send(self, body, kind):
        self.send_response(200)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        if not self.path.endswith(".png"):
            self.send_error(404)
            return
        print(json.dumps({"image": self.path}), flush=True)
        with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "image.png"), "rb") as f:
            self.send(f.read(), "image/png")

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode("utf-8")
        form = {k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()}
        self.send(json.dumps(answer(form)).encode("utf-8"), "application/json; charset=utf-8")

    def log_message(self, *args):
        pass


server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
base = "http://127.0.0.1:%d" % server.server_address[1]
print(base, flush=True)
server.serve_forever()

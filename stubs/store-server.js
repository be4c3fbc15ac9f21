// Stand-in for the store server that the app calls (a WordPress/WooCommerce-style REST store),
// which can't be had here. It serves the paths in ApiInterface.kt with the replies in
// shared/API.md, keeps users, carts, wishlists, orders and messages in memory for the run, and
// reads its products from catalog.json beside it. Plain Node.js, no packages:
//   node stubs/store-server.js [port]      (default 8080, listening on 127.0.0.1)
const http = require('http');
const fs = require('fs');
const path = require('path');

const catalog = JSON.parse(fs.readFileSync(path.join(__dirname, 'catalog.json'), 'utf8'));
const users = [];
const carts = {};       // ipaddress -> cart lines, as the app sent them
const wishlists = {};   // ipaddress -> wishlist entries
const orders = [];
const messages = [];

const json = (res, body, status = 200) => {
  res.writeHead(status, { 'Content-Type': 'application/json' });
  res.end(JSON.stringify(body));
};
const missing = (fields, names) => names.some((n) => !fields[n]);

function product(p, base) {
  const prices = p.sizes.map((s) => Number(s.price));
  const low = Math.min(...prices), high = Math.max(...prices);
  return {
    id: p.id, name: p.name,
    categories: catalog.categories.find((c) => c.group === p.group).name,
    price: low === high ? `$${low}` : `$${low} - $${high}`,
    image_url: `${base}/${p.group}.png`,
  };
}

const routes = {
  'wp-json/user/v11/login': (f, res) => {
    const user = users.find((u) => u.username === f.username && u.password === f.password);
    if (!user) return json(res, { code: 401, message: 'Invalid username or password' });
    json(res, { code: 201, message: 'Login successful', data: [{ id: user.id }] });
  },
  'wp-json/wp/v12/users/register': (f, res) => {
    if (missing(f, ['firstname', 'lastname', 'username', 'email', 'password'])) {
      return json(res, { message: 'All fields are required' }, 400);
    }
    if (users.some((u) => u.username === f.username || u.email === f.email)) {
      return json(res, { message: 'Username or email already exists' }, 400);
    }
    users.push({ id: String(users.length + 1), ...f });
    json(res, { message: 'Registration successful' });
  },
  'wp-json/wp/v14/all-categories': (f, res) => {
    json(res, { data: catalog.categories.map((c) => ({ categories: c.name })) });
  },
  'wp-json/wpproduct/v1/home': (f, res, base) => {
    const group = (g) => catalog.products.filter((p) => p.group === g).map((p) => product(p, base));
    json(res, {
      message: 'Products',
      categories: catalog.categories.map((c) => ({ name: c.name, image_url: `${base}/${c.group}.png` })),
      cement: group('cement'), porcelain: group('porcelain'), urbancement: group('urbancement'),
    });
  },
  'wp-json/wpproduct/v2/product': (f, res, base) => {
    const p = catalog.products.find((x) => x.id === f.product_id);
    if (!p) return json(res, { message: 'No such product' }, 404);
    json(res, {
      message: 'Product', description: `Sizes: ${p.sizes.map((s) => s.size).join(', ')}`,
      product: [{ ...product(p, base), description: p.description }],
      varition: p.sizes.map((s) => ({ attribute_size: s.size })),
      price: p.sizes.map((s) => ({ price: s.price, vari_id: s.vari_id })),
    });
  },
  'wp-json/wpproduct/v4/add-cart': (f, res) => {
    const { monile_ipaddress, ...line } = f;
    (carts[monile_ipaddress] = carts[monile_ipaddress] || []).push(line);
    json(res, { message: 'Added to cart' });
  },
  'wp-json/wpproduct/v5/get-add-cart': (f, res) => json(res, { data: carts[f.ipaddress] || [] }),
  'wp-json/wpproduct/v6/place-order': (f, res) => {
    let order;
    try { order = JSON.parse(f.data); } catch (e) { return json(res, { message: 'Bad order' }, 400); }
    const total = (order.line_items || []).reduce((sum, item) => {
      const p = catalog.products.find((x) => x.id === String(item.product_id));
      const size = p && p.sizes.find((s) => s.vari_id === String(item.variation_id));
      return sum + (size ? Number(size.price) * Number(item.quantity) : 0);
    }, 0);
    const id = String(1000 + orders.length + 1);
    orders.push({ id, customer_id: String(order.customer_id), status: 'pending', total: total.toFixed(2) });
    delete carts[order.customer_id];
    json(res, { message: `Order ${id} placed` });
  },
  'wp-json/wpproduct/v9/get-dwonload': (f, res, base) => {
    json(res, {
      message: 'Downloads',
      cement: catalog.downloads.map((d) => ({ image_url: `${base}/${d.group}.png`, pdf_link: `${base}/${d.pdf}` })),
    });
  },
  'wp-json/wpproduct/v7/wishlist': (f, res) => {
    const { ipaddress, ...entry } = f;
    const list = (wishlists[ipaddress] = wishlists[ipaddress] || []);
    if (list.some((e) => e.product_id === entry.product_id)) return json(res, { message: 'Already in wishlist' });
    list.push(entry);
    json(res, { message: 'Added to wishlist' });
  },
  'wp-json/wpproduct/v8/get-wishlist': (f, res) => json(res, { cement: wishlists[f.ipaddress] || [] }),
  'wp-json/wpproduct/v10/search-products': (f, res, base) => {
    const value = (f.value || '').toLowerCase();
    const group = f.category && (catalog.categories.find((c) => c.name === f.category) || {}).group;
    json(res, {
      data: catalog.products
        .filter((p) => (!f.category || p.group === group) && p.name.toLowerCase().includes(value))
        .map((p) => product(p, base)),
    });
  },
  'wp-json/wp/v13/get-my-orders': (f, res) => {
    json(res, { code: 200, data: orders.filter((o) => o.customer_id === f.user_id).map(({ id, status, total }) => ({ id, status, total })) });
  },
  'wp-json/wp/v15/user-profile': (f, res) => {
    const u = users.find((x) => x.id === f.user_id);
    if (!u) return json(res, { code: 404, message: 'No such user' });
    json(res, { code: 201, message: 'Profile', data: [{ first_name: u.firstname, last_name: u.lastname, email: u.email, username: u.username }] });
  },
  'wp-json/wp/v18/contact-us': (f, res) => {
    if (missing(f, ['user_id', 'name', 'email', 'phone', 'title', 'message'])) {
      return json(res, { message: 'All fields are required' }, 400);
    }
    messages.push(f);
    json(res, { message: 'Message sent' });
  },
};

const files = { '.png': 'image/png', '.pdf': 'application/pdf' };

http.createServer((req, res) => {
  const url = new URL(req.url, `http://${req.headers.host}`);
  const route = routes[url.pathname.slice(1)];
  let body = '';
  req.on('data', (chunk) => { body += chunk; });
  req.on('end', () => {
    if (route) {
      const fields = Object.fromEntries(new URLSearchParams(body || url.search));
      return route(fields, res, `http://${req.headers.host}`);
    }
    const file = path.join(__dirname, path.basename(url.pathname));
    const type = files[path.extname(file)];
    if (!type || !fs.existsSync(file)) return json(res, { message: 'Not found' }, 404);
    res.writeHead(200, { 'Content-Type': type });
    fs.createReadStream(file).pipe(res);
  });
}).listen(Number(process.argv[2] || 8080), '127.0.0.1', function () {
  console.log(`store stand-in listening on http://127.0.0.1:${this.address().port}/`);
});
